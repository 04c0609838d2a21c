/*
 * Finds a USB device by vendor and product id through Android's UsbManager, gets permission for
 * it, opens a connection, and then moves bytes over bulk transfers on interface 0. The constructor
 * picks a first candidate and registers a permission receiver. One of the USBManagerOpen or
 * OpenDevice variants must succeed before WriteBuffer or ReadBuffer, because both return 0 while
 * des_dev or connection is null. The fields des_dev, connection and request_flag are shared state:
 * the open methods set them, a failed open clears des_dev, and CloseDevice closes and nulls
 * connection. Open calls answer with POS_SUCCESS or ERR_PROCESSING, while transfer calls answer
 * with byte counts.
 */
package POSAPI;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.hardware.usb.IUsbManager;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

public class POSUSBAPI extends POSInterfaceAPI
{
	private static final String LOG_TAG="SNBC_POS"; 
	private Context mActivity;
	private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
	private UsbDevice device=null;
	/**
	 * The device actually chosen for opening, which WriteBuffer and ReadBuffer also use. The field
	 * device is only the latest scan or broadcast result.
	 */
	private UsbDevice des_dev=null;
	private UsbDeviceConnection connection=null;
	/**
	 * True means requestUSBPermission must ask again. It is set false right after a permission
	 * request and reset to true by OpenDevice when opening fails.
	 */
	private boolean request_flag=true;
	public static final int POS_SUCCESS = 1000;
	public static final int ERR_PROCESSING = 1001;	
	public UsbManager mUsbManager;
	
	private PendingIntent mPermissionIntent;
	/**
	 * Largest chunk WriteBuffer hands to a single bulkTransfer call.
	 */
	public static final int WRITEBYTEMAX = 4096;
	/**
	 * Registered by requestUSBPermission and OpenDevice(int,int) and unregistered by CloseDevice.
	 * On the permission action it overwrites the shared device field with the intent's extra.
	 */
	private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
		        if (ACTION_USB_PERMISSION.equals(action))
		        {
		            synchronized (this)
		            {
		                device = (UsbDevice)intent.getParcelableExtra(UsbManager.EXTRA_ACCESSORY);
		                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false))
		                {
		                }
		            }
	
		        }
		        else if (UsbManager.ACTION_USB_ACCESSORY_DETACHED.equals(action))
		        {
		            UsbAccessory accessory = (UsbAccessory)intent.getParcelableExtra(UsbManager.EXTRA_ACCESSORY);
		            if (accessory != null && accessory.equals(mAccessory))
		            {
		            }
		        }			
		}
		
	};
    public UsbAccessory mAccessory;
    ParcelFileDescriptor mFileDescriptor;
    FileInputStream mInputStream;
    FileOutputStream mOutputStream;
    /**
     * Registered once in the constructor for the permission action and for device detach. On a
     * permission broadcast it replaces device with the broadcast's device and logs whether
     * permission was granted.
     */
    public final BroadcastReceiver mUsbPermissionReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action))
            {
                synchronized (this)
                {
                    device = (UsbDevice)intent.getParcelableExtra("device");
            	    Log.i(LOG_TAG,"UsbManager.EXTRA_DEVICE"+intent.getParcelableExtra(UsbManager.EXTRA_DEVICE));
    	            Log.i(LOG_TAG,"Is it have permissons  "+mUsbManager.hasPermission(device));
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false))   
                    {
                        if (device != null)
                        {
                    	    Log.i(LOG_TAG,"Opening reader: "+device.getDeviceName()+"...");
                        }
                    }
                    else
                    {
                        Log.i(LOG_TAG,"Permission no EXTRA_PERMISSION_GRANTED for device "+device.getDeviceName());
                    }		                
                }
            }
            else if (UsbManager.ACTION_USB_ACCESSORY_DETACHED.equals(action))//设备拔出
            {
                synchronized (this)
                {
	
                }
            }                       
        }
    };	
    private Intent intent;
    
	/**
	 * Any exception in the setup is swallowed, so a failure can leave mUsbManager,
	 * mPermissionIntent or intent unset. A later USBManagerOpen would then fail when it uses
	 * intent.
	 */
	public POSUSBAPI(Context view)
	{
		mActivity = view;
	    try{		
		mUsbManager= (UsbManager) mActivity.getSystemService(Context.USB_SERVICE);		   	
		HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
		Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
		// stops at the first matching device, otherwise keeps the last one listed
		while(deviceIterator.hasNext())  
		{
			device = deviceIterator.next();
			if(device.getVendorId()==0x154F || device.getVendorId()==0x03F0)
			{	
				break;
			}
		}	
		// The PendingIntent carries only the permission action. requestPermission attaches the
		// device and grant result when it fires.
		mPermissionIntent = PendingIntent.getBroadcast(mActivity, 0,
		new Intent(ACTION_USB_PERMISSION), 0);
		 // Prepared broadcast that the USBManagerOpen variants fill with the chosen device and a
		 // granted flag of true, then send to this app's own receiver.
		 intent = new Intent();
		intent.setAction(ACTION_USB_PERMISSION);
	
		
		IntentFilter filter = new IntentFilter();
		filter.addAction(ACTION_USB_PERMISSION);
		filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);//设备拔出广播
		mActivity.registerReceiver(mUsbPermissionReceiver,filter);
        intent.putExtra(UsbManager.EXTRA_DEVICE, device);
        intent.putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true);
	    } catch(Exception e){
	    	
	    	}
	}
	/**
	 * Opens the first device whose vendor id and product id both equal 0x154F. Instead of asking
	 * the user, it grants permission directly through the IUsbManager binder that ServiceManager
	 * returns for the USB service.
	 */
	@Override
	public	int USBManagerOpen(){
		mUsbManager= (UsbManager) mActivity.getSystemService(Context.USB_SERVICE);
		HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();		
		Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
		Iterator<UsbDevice> deviceIterator1 = deviceList.values().iterator();
		boolean found=false;

		while(deviceIterator1.hasNext())  
		{
			UsbDevice device1 = deviceIterator1.next();
			
			UsbDevice device = deviceIterator.next();
			String tag=String.format("pid = %d vid = %d deviceid = %d class=%d subClass = %d ",
					device.getProductId(),
					device.getVendorId(),
					device.getDeviceId(),
					device.getDeviceClass(),
					device.getDeviceSubclass()
					);
			Log.i(LOG_TAG,tag+device.getDeviceName());			
			if((device.getVendorId()==0x154F ) && (device.getProductId()==0x154F)){
				des_dev = device;
				found=true;
				break;
			}
		}
		// Returns without touching des_dev or connection, so an earlier opened device stays in
		// place.
		if(!found)
			return ERR_PROCESSING;
		Context cx =mActivity;
	       intent.putExtra(UsbManager.EXTRA_DEVICE, des_dev);
	        intent.putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true);
	        PackageManager pm = cx.getPackageManager();
	         // Failures here are only printed. If permission was not granted, openDevice below is
	         // expected to return null, which leads to ERR_PROCESSING with des_dev cleared.
	         try {
	            ApplicationInfo info = pm.getApplicationInfo(cx.getPackageName(), 0);
	            IUsbManager iusbManager = IUsbManager.Stub.asInterface(ServiceManager.getService(Context.USB_SERVICE));
	            iusbManager.grantDevicePermission(des_dev, info.uid);
	       } catch (PackageManager.NameNotFoundException e1) {
	            e1.printStackTrace();
	       } catch (RemoteException e1) {
	            e1.printStackTrace();
	       }
	       // Delivers the prepared intent so mUsbPermissionReceiver logs des_dev as granted.
	       cx.sendBroadcast(intent);
		if(des_dev!=null)
		{
				connection=  mUsbManager.openDevice(des_dev);
					if(connection!=null)
						return POS_SUCCESS;				
				else
					{
					des_dev=null;	
						return ERR_PROCESSING;										
					}
		}
		return ERR_PROCESSING;		
	}
	/**
	 * Same flow as USBManagerOpen(), but matches the caller's vid and pid instead of the fixed
	 * ids.
	 */
	@Override
	public	int USBManagerOpen(int vid,int pid){
		mUsbManager= (UsbManager) mActivity.getSystemService(Context.USB_SERVICE);
		HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();		
		Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
		Iterator<UsbDevice> deviceIterator1 = deviceList.values().iterator();
		boolean found=false;

		while(deviceIterator1.hasNext())  
		{
			UsbDevice device1 = deviceIterator1.next();
			
			UsbDevice device = deviceIterator.next();
			String tag=String.format("pid = %d vid = %d deviceid = %d class=%d subClass = %d ",
					device.getProductId(),
					device.getVendorId(),
					device.getDeviceId(),
					device.getDeviceClass(),
					device.getDeviceSubclass()
					);
			Log.i(LOG_TAG,tag+device.getDeviceName());			
			if((device.getVendorId()==vid ) && (device.getProductId()==pid)){
				des_dev = device;
				found=true;
				break;
			}
		}
		if(!found)
			return ERR_PROCESSING;
		Context cx =mActivity;
	       intent.putExtra(UsbManager.EXTRA_DEVICE, des_dev);
	        intent.putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true);
	        PackageManager pm = cx.getPackageManager();
	         try {
	            ApplicationInfo info = pm.getApplicationInfo(cx.getPackageName(), 0);
	            IUsbManager iusbManager = IUsbManager.Stub.asInterface(ServiceManager.getService(Context.USB_SERVICE));
	            iusbManager.grantDevicePermission(des_dev, info.uid);
	       } catch (PackageManager.NameNotFoundException e1) {
	            e1.printStackTrace();
	       } catch (RemoteException e1) {
	            e1.printStackTrace();
	       }
	       cx.sendBroadcast(intent);
		if(des_dev!=null)
		{
				connection=  mUsbManager.openDevice(des_dev);
					if(connection!=null)
						return POS_SUCCESS;				
				else
					{
					des_dev=null;	
						return ERR_PROCESSING;										
					}
		}
		return ERR_PROCESSING;		
	}	
	/**
	 * Picks a device and asks the user for permission, returning before the answer arrives. A
	 * device matches when its vendor id equals either argument. Example: with devices of vendor
	 * ids 0x1234 then 0x03F0, the first is skipped and the loop stops on the second.
	 */
	private	int requestUSBPermission(int vid,int pid){
		mUsbManager= (UsbManager) mActivity.getSystemService(Context.USB_SERVICE);
		HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
		Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
		if(!deviceIterator.hasNext())
		{
			device=null;
			return ERR_PROCESSING;
		}
		while(deviceIterator.hasNext())
		{
			device = deviceIterator.next();
			if(device.getVendorId() == vid || device.getVendorId() == pid)
			{
				break;
			}
			// Clearing device after each miss means it is null after the loop unless a match
			// caused the break.
			device = null;
		}
		
		if(device==null)
			return ERR_PROCESSING;
		if(des_dev!=null && device!=null)
		{
			// If the same device was already requested (request_flag false), no new request is
			// made.
			if(des_dev.equals(device)&&(!request_flag))
			{
				return POS_SUCCESS;
			}

		}
		Context cx =mActivity;
		mPermissionIntent = PendingIntent.getBroadcast(mActivity, 0,
				new Intent(ACTION_USB_PERMISSION), 0);
		IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
		cx.registerReceiver(mUsbReceiver, filter);
		// By this point device is non-null. When request_flag is true the inner test fails and a
		// request is made. When it is false and des_dev is null, POS_SUCCESS returns without a
		// request. When des_dev is a different device, the outer test fails and the new device is
		// requested.
		if(request_flag || device==null||des_dev==null || des_dev.equals(device))
		{
			if(!request_flag || device==null)
				return POS_SUCCESS;
		}
		des_dev = device;

		if(des_dev.getVendorId() == vid || device.getVendorId() == pid)
		{
			// The request is asynchronous, and the grant arrives later through the broadcast.
			// request_flag is set false so the next call for the same device returns early.
			mUsbManager.requestPermission(device,mPermissionIntent);	
			request_flag=false;
			return POS_SUCCESS;						
		}
		return POS_SUCCESS;			
	}
	/**
	 * Success here only means a device was picked. openDevice fails until the user has granted
	 * permission.
	 */
	@Override
	public int OpenDevice() {
		int res=requestUSBPermission(0x154F,0x03F0);
		if(res!=POS_SUCCESS)
			return res;
		else
		{
			try{
				if(des_dev!=null && mUsbManager!=null)
				{
					connection=  mUsbManager.openDevice(des_dev);
					if(connection!=null)
					{	
						return POS_SUCCESS;
					}
					else
					{
						// Re-arming request_flag and clearing des_dev makes the next call request
						// permission again.
						request_flag=true;
						des_dev=null;	
						return ERR_PROCESSING;																	
					}									
				}					
				else
				{
				// Reached when requestUSBPermission succeeded without setting des_dev, for example
				// with request_flag false and des_dev null.
				request_flag=true;
					return ERR_PROCESSING;				
				}
			}catch(Exception e)
			{
				return ERR_PROCESSING;				
			}
		}
	}

	/**
	 * Requires an exact vid and pid match and requests permission on every call. It opens only if
	 * permission is already held, so it returns ERR_PROCESSING until a grant exists and a later
	 * call then opens the device.
	 */
	@Override
	public int OpenDevice(int vid, int pid) {
		mUsbManager= (UsbManager) mActivity.getSystemService(Context.USB_SERVICE);
		HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
		Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
		boolean _result=false;
		while(deviceIterator.hasNext())  
		{
			device = deviceIterator.next();
			if(device.getVendorId()==vid)
			{
				if(device.getProductId()==pid)
				{
					_result=true;	
					break;
				}		
			}
		}
		// device can be the last listed, non-matching entry, so _result decides.
		if(device==null||!_result)
			return ERR_PROCESSING;
		Context cx =mActivity;
		mPermissionIntent = PendingIntent.getBroadcast(mActivity, 0,
		new Intent(ACTION_USB_PERMISSION), 0);     
		IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
		cx.registerReceiver(mUsbReceiver, filter);
		if(_result && device!=null)
		{
			des_dev = device;									
			mUsbManager.requestPermission(device,mPermissionIntent);														
		}
		if(des_dev!=null && mUsbManager.hasPermission(des_dev))
		{
				connection=  mUsbManager.openDevice(des_dev);
					if(connection!=null)
					{	
						return POS_SUCCESS;	
					}
				else
					{
					des_dev=null;	
						return ERR_PROCESSING;										
					}
		}		
		return ERR_PROCESSING;
	}

	/**
	 * Returns the number of bytes confirmed sent, or 0. Example: count 10000 gives i_cycle 2 and
	 * write_size 1808, so two 4096-byte chunks are sent and then 1808 bytes. A failed or late full
	 * chunk i returns i*4096, but a failed tail returns 0.
	 */
	@Override
	public int WriteBuffer(byte[] buffer, int offset, int count, int timeout) {
		long currentTime = 0;	
		int i_cycle = 0;
		int write_size=0;
		byte[]temp_buffer=null;
		byte[]one_package=null;
		UsbEndpoint usbEndpoint = null;
		long deadtime=0;
		if(des_dev==null)
			return 0;
		if(connection==null)
			return 0;
		if(buffer==null)
			return 0;
		if(count<=0)
			return 0;
		if(offset<0)
			return 0;
		try{									
			UsbInterface interfaceq = null;
			// Endpoint 0 of interface 0 is used as the outgoing endpoint. The true argument forces
			// the interface to be claimed from any kernel driver.
			interfaceq=des_dev.getInterface(0);
			usbEndpoint=interfaceq.getEndpoint(0);															
			connection.claimInterface(interfaceq,true);
		}catch(Exception e)
		{
			return 0;
		}
		currentTime = System.currentTimeMillis();
		// The deadline is checked only before each full chunk. Each bulkTransfer still gets the
		// whole timeout, so total time can exceed it.
		deadtime = currentTime+timeout;		
		one_package=new byte[count];		
		Arrays.fill(one_package, (byte)0);	
		// A range beyond the end of buffer returns 0 before anything is sent.
		if((offset+count)> buffer.length)
			return 0;
		System.arraycopy(buffer, offset, one_package, 0, count);
		if(count>WRITEBYTEMAX )
		{
			temp_buffer=new byte[WRITEBYTEMAX];
			Arrays.fill(temp_buffer, (byte)0);
			i_cycle=count/WRITEBYTEMAX;
			write_size=count%WRITEBYTEMAX;
			
			for(int i=0;i<i_cycle;i++)
			{
				
				if(System.currentTimeMillis() >deadtime)
					return i*WRITEBYTEMAX;
				System.arraycopy(one_package, i*WRITEBYTEMAX, temp_buffer, 0, WRITEBYTEMAX);
			
				if(connection.bulkTransfer(usbEndpoint, temp_buffer, WRITEBYTEMAX, timeout)!=(WRITEBYTEMAX)){
					return i*WRITEBYTEMAX;
				}
			}
			if(write_size!=0)
			{		
				int k=i_cycle*WRITEBYTEMAX;
				for(int i=0;i<write_size;i++)
				{
					// Refills only the first write_size bytes of the reused chunk buffer. The rest
					// keeps old data, but only write_size bytes are sent.
					temp_buffer[i]=one_package[i+k];
				}
				if(connection.bulkTransfer(usbEndpoint, temp_buffer, write_size, timeout)!=(write_size))
				{
					return 0;
				}
				else
					return count;
			}
			else
				return count;
		}
		// Small writes of at most WRITEBYTEMAX bytes go out in one transfer, with all-or-nothing
		// reporting.
		if(connection.bulkTransfer(usbEndpoint, one_package, count, timeout)!=(count)){
			return 0;
			} 	

		return count;
	}

	/**
	 * Reads from endpoint 2 of interface 0 with up to three attempts, each given the full timeout.
	 * The bytes received are copied into buffer starting at offset, and the count received is
	 * returned, or 0.
	 */
	@Override
	public int ReadBuffer(byte[] buffer, int offset, int count, int timeout) {
		UsbInterface interfaceq = null;
		UsbEndpoint usbEndpointIn = null;
		byte[] read_buffer1;
		int read_size = 0;
		read_size = 0;
		if(des_dev==null)
			return 0;
		if(connection==null)
			return 0;
		try{									
				interfaceq=des_dev.getInterface(0);
				usbEndpointIn=interfaceq.getEndpoint(2);																
				connection.claimInterface(interfaceq,true);
			}catch(Exception e)
			{
				return 0;
			}
		read_buffer1=new byte[buffer.length];
		read_size=connection.bulkTransfer(usbEndpointIn, read_buffer1, count, timeout);	
		if(read_size<=0)
			read_size=connection.bulkTransfer(usbEndpointIn, read_buffer1, count, timeout);	
		if(read_size<=0)
			read_size=connection.bulkTransfer(usbEndpointIn, read_buffer1, count, timeout);	
		
		if(read_size>0)
		{			
			// The copy covers exactly read_size bytes, so offset plus the received length must fit
			// in buffer.
			for(int i=offset;i<offset+read_size;i++)
			{
				buffer[i]=read_buffer1[i-offset];
			}
			return read_size;
		}
		return 0;
	}

	/**
	 * Like ReadBuffer, but the endpoint index is chosen by the caller. Endpoint 1 gets a single
	 * attempt and any other endpoint gets up to two.
	 */
	@Override
	public int ReadBuffer(byte[] buffer, int offset, int count, int timeout,
			int ep) {
		byte[] read_buffer1;
		int read_size = 0;
		read_size = 0;
		if(des_dev==null)
			return 0;
		if(connection==null)
		{
			if(ep>0 && ep<3)
				return 0;
		}
		UsbInterface interfaceq = null;
		UsbEndpoint usbEndpointIn = null;
		try{									
				interfaceq=des_dev.getInterface(0);
				usbEndpointIn=interfaceq.getEndpoint(ep);																
				connection.claimInterface(interfaceq,true);
			}catch(Exception e)
			{
				return 0;
			}
		read_buffer1=new byte[buffer.length];
		if(ep==1)
			read_size=connection.bulkTransfer(usbEndpointIn, read_buffer1, count, timeout);	
		else
		{
			read_size=connection.bulkTransfer(usbEndpointIn, read_buffer1, count, timeout);	
			if(read_size<=0)
				read_size=connection.bulkTransfer(usbEndpointIn, read_buffer1, count, timeout);	
		}

		
		if(read_size>0)
		{			
			for(int i=offset;i<offset+read_size;i++)
			{
				buffer[i]=read_buffer1[i-offset];
			}
			return read_size;
		}
		return 0;
	}
	/**
	 * Closes and drops the connection and unregisters mUsbReceiver. The IllegalArgumentException
	 * thrown when that receiver was never registered is ignored. des_dev is kept, and POS_SUCCESS
	 * is returned whether or not a connection existed.
	 */
	@Override
	public int CloseDevice() {
		Context cx = mActivity;
		
		if(connection!=null){
			connection.close();
			connection=null;
			try{
				cx.unregisterReceiver(mUsbReceiver);
			}catch(IllegalArgumentException e){
				
			}
			return POS_SUCCESS;
		}
		return POS_SUCCESS;
	}
	/**
	 * Masks each byte with 0xff so negative bytes print as two unsigned hex digits, each preceded
	 * by a space. Example: {0x0A, (byte)0xFF} gives " 0a ff", and an empty array gives an empty
	 * string.
	 */
	public String byte2hex(byte[] b)
    {
    	String intVal = "";
    	for(int i=0;i<b.length;i++)
    	{
    		String hex = Integer.toHexString(b[i] & 0xff);
    	    if(hex.length()==1)
    	    	hex = '0'+hex;
            intVal += " " + hex;
    	}
    	return intVal;
    }	
}
