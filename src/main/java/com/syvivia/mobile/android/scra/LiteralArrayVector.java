/*
 * A Vector that ksoap2 treats as one property whose value is the vector itself, so a SOAP array is
 * written and read as repeated elements named by getItemDescriptor and typed by the subclass's
 * getElementClass. register must be called on an envelope before use so that both the subclass and
 * its element type are mapped.
 */
package com.syvivia.mobile.android.scra;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public abstract class LiteralArrayVector extends Vector implements KvmSerializable
{
	private void addElementMapping(SoapSerializationEnvelope soapEnvelope, String namespace) 
	{
		Class elementType = getElementClass();
		try 
		{
			// The element class must have a public no-argument constructor; if instantiation
			// fails, the exception is printed and no element mapping is added.
			if (elementType.newInstance() instanceof KvmSerializable) 
			{
				soapEnvelope.addMapping(namespace, "", elementType);
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	@Override
	public void getPropertyInfo(int n, Hashtable ht, PropertyInfo pi) 
	{
		pi.name = getItemDescriptor();
		pi.type = getElementClass();
	}

	@Override
	public Object getProperty(int n) 
	{
		// Returning the vector itself with a count of one lets ksoap2 serialize every element
		// under the single item name.
		return this;
	}

	@Override
	public int getPropertyCount() 
	{
		return 1;
	}

	abstract protected Class getElementClass();

	protected String getItemDescriptor() 
	{
		return "item";
	}

	public void register(SoapSerializationEnvelope soapEnvelope, String namespace, String localName) 
	{
		soapEnvelope.addMapping(namespace, localName, getClass());
		addElementMapping(soapEnvelope, namespace);
	}

	@Override
	public void setProperty(int index, Object value) 
	{
		// During parsing, each incoming item is appended regardless of index, so elements keep
		// their arrival order.
		addElement(value);
	}
}
