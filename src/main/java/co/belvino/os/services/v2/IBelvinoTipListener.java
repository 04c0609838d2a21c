/*
 * Carries tip notifications between processes over Binder. A caller holding an IBinder gets an
 * IBelvinoTipListener from asInterface: the Stub itself when the object lives in the same process,
 * otherwise a Proxy that writes each call into a Parcel. On the receiving side, onTransact checks
 * the interface token, reads the arguments in the order the Proxy wrote them, and calls the
 * subclass's onTipAdded or onNoTip. Both calls are sent one-way, so the caller never waits for a
 * reply or reads one.
 */
package co.belvino.os.services.v2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IBelvinoTipListener extends IInterface
{
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements IBelvinoTipListener
    {
        /**
         * Interface token written first by the Proxy and checked by enforceInterface in
         * onTransact; both ends must use the same string or every call is rejected.
         */
        private static final String DESCRIPTOR = "co.belvino.os.services.v2.IBelvinoTipListener";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub()
        {
            // Registering the descriptor is what lets queryLocalInterface return this object, so
            // in-process callers skip the Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an co.belvino.os.services.v2.IBelvinoTipListener interface,
         * generating a proxy if needed.
         */
        public static IBelvinoTipListener asInterface(IBinder obj)
        {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A local match means later calls are plain Java calls with no parceling.
            if (((iin != null) && (iin instanceof IBelvinoTipListener))) {
                return ((IBelvinoTipListener)iin);
            }
            return new IBelvinoTipListener.Stub.Proxy(obj);
        }

        @Override public IBinder asBinder()
        {
            return this;
        }

        @Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException
        {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onTipAdded: {
                    data.enforceInterface(DESCRIPTOR);
                    long _arg0;
                    // Reads must follow the Proxy's write order: the long bill amount first, then
                    // the double tip amount.
                    _arg0 = data.readLong();
                    double _arg1;
                    _arg1 = data.readDouble();
                    this.onTipAdded(_arg0, _arg1);
                    return true;
                }
                case TRANSACTION_onNoTip: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onNoTip();
                    return true;
                }
            }
            // Codes not handled above go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IBelvinoTipListener
        {
            private IBinder mRemote;

            Proxy(IBinder remote)
            {
                mRemote = remote;
            }

            @Override public IBinder asBinder()
            {
                return mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }

            @Override public void onTipAdded(long billAmount, double tipAmount)
                throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(billAmount);
                    _data.writeDouble(tipAmount);
                    // FLAG_ONEWAY returns as soon as the call is queued: no reply Parcel is
                    // passed, and exceptions thrown by the receiver do not come back to this
                    // caller.
                    mRemote.transact(Stub.TRANSACTION_onTipAdded, _data, null, IBinder.FLAG_ONEWAY);
                }
                finally {
                    // Recycled in finally so the pooled Parcel is returned even if transact
                    // throws.
                    _data.recycle();
                }
            }

            @Override public void onNoTip()
                throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_onNoTip, _data, null, IBinder.FLAG_ONEWAY);
                }
                finally {
                    _data.recycle();
                }
            }
        }
        /**
         * Codes start at FIRST_CALL_TRANSACTION; both processes must agree on these numbers, so
         * reordering them breaks calls between the two sides.
         */
        static final int TRANSACTION_onTipAdded = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onNoTip = (IBinder.FIRST_CALL_TRANSACTION + 1);
    }
    void onTipAdded(long billAmount,
                    double tipAmount) throws RemoteException;

    void onNoTip() throws RemoteException;
}
