/*
 * Describes one certificate issuer as read from the server's JSON, with accessors for each field.
 * The ext, extParameter, urlTag and passwordHeader fields have defaults that stay in place when
 * the JSON omits them.
 */
package com.garvavan.antroshell.certificates;

public class CertificateIssure {
     private String certificateDownloadUrl;
     private String id;
     private String ext = "b2b";
     private String extParameter = "";
     private String urlTag = "qpay123";
     private String passwordHeader = "X-CERT-PASS";
     private String name;

     public String getPasswordHeader() {
          return passwordHeader;
     }

     public void setPasswordHeader(String passwordHeader) {
          this.passwordHeader = passwordHeader;
     }

     public String getUrlTag() {
          return urlTag;
     }

     public void setUrlTag(String urlTag) {
          this.urlTag = urlTag;
     }

     /**
      * Sets only id and download URL; the other fields keep their defaults and name stays null.
      */
     public CertificateIssure(String id, String certificateDownloadUrl)
     {
          super();
          this.certificateDownloadUrl = certificateDownloadUrl;
          this.id = id;
     }

     /**
      * Used by Gson when parsing the issuer list, which is why the field initializers above
      * survive parsing.
      */
     public CertificateIssure()
     {
     }

     public String getCertificateDownloadUrl()
     {
          return certificateDownloadUrl;
     }

     public void setCertificateDownloadUrl(String certificateDownloadUrl)
     {
          this.certificateDownloadUrl = certificateDownloadUrl;
     }

     public String getId()
     {
          return id;
     }

     public void setId(String id)
     {
          this.id = id;
     }

     public String getExt() {
          return ext;
     }

     public void setExt(String ext) {
          this.ext = ext;
     }

     public String getName() {
          return name;
     }

     public void setName(String name) {
          this.name = name;
     }

     public String getExtParameter() {
          return extParameter;
     }

     public void setExtParameter(String extParameter) {
          this.extParameter = extParameter;
     }
}
