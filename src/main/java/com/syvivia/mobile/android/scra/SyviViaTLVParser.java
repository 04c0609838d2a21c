/*
 * Parses BER-TLV byte data, as used by EMV card readers, into a flat list of maps with "tag",
 * "len" and "value" hex strings. An optional two-byte big-endian length prefix is clamped to the
 * data actually present and stripped first. The main loop alternates between reading a tag and
 * reading a length plus value. Containers are listed without a value, and their inner items follow
 * as further entries. The remaining helpers convert between byte arrays and hex or text strings.
 */
package com.syvivia.mobile.android.scra;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SyviViaTLVParser
{
	public static List<HashMap<String, String>> parseTLVData(byte[] byteData, boolean bHasLengthPrefix)
	{
		List<HashMap<String, String>> tlvList = new ArrayList<HashMap<String, String>>();
		
		// Inputs shorter than two bytes yield an empty list even when no prefix is expected.
		if ((byteData == null) || (byteData.length < 2))
		{
			return tlvList;
		}
		else
		{
			int byteCount = byteData.length;
		
			if (bHasLengthPrefix)
			{
				// Bytes 0x01 0x05 give 261; a prefix larger than the remaining bytes is cut down
				// to what is there.
				int msgLength = ((byteData[0] & 0x000000FF) << 8) + (byteData[1] & 0x000000FF);
				
				if (msgLength > byteCount - 2)
				{
					msgLength = byteCount - 2;
				}
			
				byte[] strippedData = new byte[msgLength];
				System.arraycopy(byteData, 2, strippedData, 0, msgLength);
				byteData = strippedData;
			}
		}
		
		if (byteData == null)
		{
			return tlvList;
		}
	
		boolean readTagField = true;
		
		byte currentByte;
		
		int index = 0;
		int tlvItemTagLengthInBytes = 0;
		int tlvItemLengthInBytes = 0;
		
		// Tags are capped at 50 bytes; any further bytes are then read as the length field.
		byte[] tagData = new byte[50];
		int tagDataSize = 0;
		byte[] tlvItemTagBytes = null;
		byte[] tlvItemData = null;
		
		while (index < byteData.length)
		{
			currentByte = byteData[index];
			
			if (readTagField)
			{
				tagDataSize = 0;
				
				//read tag bytes; low five bits all set in the first byte, or a set high bit in a
				//later byte, means another tag byte follows
				boolean moreTagBytes = true;
				
				while (moreTagBytes && index < byteData.length && tagDataSize < tagData.length)
				{
					currentByte = byteData[index];
					index++;
					
					tagData[tagDataSize] = currentByte;
					tagDataSize++;
					
					// For 9F 02, 0x9F has its low five bits set, so reading continues; 0x02 has
					// the high bit clear, so the tag is "9F02".
					moreTagBytes = (tagDataSize == 1) ? ((currentByte & 0x1F) == 0x1F) : ((currentByte & 0x80) == 0x80);
				}
				
				tlvItemTagBytes = new byte[tagDataSize];
				
				System.arraycopy(tagData, 0, tlvItemTagBytes, 0, tagDataSize);
				
				readTagField = false;
			}//end if (readTagField)
			else //read the length of the field
			{
				int length = 0;
				
				// For 82 01 00, 0x82 announces two length bytes, giving length 256.
				if ((currentByte & 0x80) == 0x80)
				{
					//long form: low 7 bits give the number of length bytes that follow
					tlvItemTagLengthInBytes  = (currentByte&0x7F);
					index++;
					
					for (int c = 0; c < tlvItemTagLengthInBytes && index < byteData.length; c++)
					{
						currentByte = byteData[index];
						index++;
						
						length = (length) & 0xFF;

						length = (length << 8) + ((int)currentByte & 0xFF);
					}
				}
				else
				{
					// In the short form the byte is the length itself, so 0x05 means five value
					// bytes.
					length = ((int)currentByte)&0x7F;
					
					index++;
				}
				
				tlvItemLengthInBytes = length;
					
				if(tlvItemTagBytes != null)
				{
					int itemTagSize = tlvItemTagBytes.length;
				
					//constructed tags and private-class tags are reported as containers
					boolean tlvIsContainer = ((tlvItemTagBytes[0]&0x20) == 0x20);
				
					if (!tlvIsContainer)
					{
						tlvIsContainer = ((tlvItemTagBytes[0]&0xC0) == 0xC0);
					}
					
					// The index is not advanced past a container's value, so the nested TLVs are
					// parsed next and appended as sibling entries, while "len" keeps the
					// container's declared length.
					if (tlvIsContainer)
					{
						HashMap<String, String> map=new HashMap<String, String>();
						map.put("tag", getHexString(tlvItemTagBytes, 0));
						map.put("len", ""+tlvItemLengthInBytes);
						map.put("value", "[Container]");							

					    tlvList.add(map);
					}
					else
					{
						// A declared length running past the end is clamped for the copy, but
						// "len" still reports the declared value, and the later index jump then
						// ends the loop.
						int endIndex = index + tlvItemLengthInBytes;
						if (endIndex > byteData.length)
						{
							endIndex = byteData.length;
						}

						//have the data at the beginning of a tlv field
						int count = (endIndex  - index);

						if (count > 0)
						{
							tlvItemData = new byte[count];
							System.arraycopy(byteData, index, tlvItemData, 0, (endIndex  - index));
						}
						else
						{
							// A zero-length item is recorded with an empty value string.
							tlvItemData = null;
						}

						HashMap<String, String> map=new HashMap<String, String>();
						map.put("tag", getHexString(tlvItemTagBytes, 0));
						map.put("len", ""+tlvItemLengthInBytes);
						if (tlvItemData != null)
						{
							map.put("value", getHexString(tlvItemData, 0));
						}
						else
						{
							map.put("value", "");
						}
						
					    tlvList.add(map);

					    //move ahead to the end of the field
					    index = index + tlvItemLengthInBytes;
					}
				} //end if(tlvItemTagBytes != null);

				
				readTagField = true;
			}//end else of if (readTagField)
		} //end while
	
		return tlvList;
	}
	
	/**
	 * The length argument is used as a start index; each byte from there is written as two
	 * uppercase hex digits with no separator, so {0x9F, 0x02} gives "9F02".
	 */
	public static String getHexString(byte[] data, int length) 
	{
		if (data == null)
		{
			return "";
		}
		else if (data.length <= 0)
		{
			return "";
		}
		
		StringBuilder hexString = new StringBuilder(data.length*3+1);

		for (int i = length; i < data.length; i++) 
		{
			try
			{
				hexString.append(String.format("%02X", data[i]));
			}
			catch(Exception ex)
			{
				hexString.append("  ");
			}
		}
		
		return hexString.toString();
	}

	/**
	 * Bytes are formatted from the start index; negative bytes are not valid code points, so
	 * formatting throws and "<?>" is appended instead.
	 */
	public static String getTextString(byte[] data, int length) 
	{
		if (data == null)
		{
			return "";
		}
		else if (data.length <= 0)
		{
			return "";
		}
		
		StringBuilder hexString = new StringBuilder(data.length +1);

		for (int i = length; i < data.length; i++) 
		{
			try
			{
				hexString.append(String.format("%c", data[i]));
			}
			catch(Exception ex)
			{
				hexString.append("<?>");
			}
		}
		
		return hexString.toString();
	}
	
	public static byte[] getByteArrayFromHexString(String data)
	{	
		// Two characters make one byte, so a trailing odd character is ignored; "9f02" gives
		// {0x9F, 0x02}.
		byte[] b = new byte[ data.length() / 2 ];
		char[] c = data.toUpperCase().toCharArray();
		
		for(int i = 0; i < b.length; ++i)
		{
			StringBuffer sb = new StringBuffer("");
			sb.append(String.valueOf(c[ (i*2) ]));
			sb.append(String.valueOf(c[ (i*2)+1 ]));
			
			try
			{
				b[i] = (byte)Integer.parseInt(sb.toString(), 16);
			}
			catch(Exception ex)
			{
				//invalid hex digits leave the byte as zero
			}
		}
		
		return b;
	}
	
	public static byte[] getByteArrayFromHexStringSpace(String data)
	{	
		// Each byte takes three characters, a pair plus a separator, so "9F 02 " gives two bytes
		// but "9F 02" (length 5) gives only one.
		byte[] b = new byte[ data.length() / 3 ];
		char[] c = data.toUpperCase().toCharArray();
		
		for(int i = 0; i < b.length; ++i)
		{
			StringBuffer  sb = new StringBuffer("");
			sb.append(String.valueOf(c[ (i*3) ]));
			sb.append(String.valueOf(c[ (i*3)+1 ]));
			
			try
			{
				b[i] = (byte)Integer.parseInt(sb.toString(), 16);
			}
			catch(Exception ex)
			{
				//invalid hex digits leave the byte as zero
			}
		}
		
		return b;
	}
}
