/*
 * Sends a one-way request for accessory providers across a Binder. The Proxy writes the token, a
 * 1/0 flag followed by the optional AccessoryProviderFilter, and then the listener's binder. The
 * Stub decodes these in the same order and calls getAccessoryProviders on the implementation. The
 * call itself returns nothing, so results can only travel back through the listener, which the
 * Stub rewraps as an IBelvinoAccessoryManagerListener.
 */
package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import co.belvino.os.model.AccessoryProviderFilter;

public interface IBelvinoAccessoryManager extends IInterface {
    /**
     * Services extend this and implement getAccessoryProviders; the constructor attaches the
     * descriptor so in-process callers get the object itself.
     */
    public abstract class Stub extends Binder implements IBelvinoAccessoryManager {

        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoAccessoryManager";
        static final int TRANSACTION_getAccessoryProviders = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IBelvinoAccessoryManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A local implementation is returned as is, bypassing parceling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IBelvinoAccessoryManager) {
                return (IBelvinoAccessoryManager) iin;
            }
            return new Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getAccessoryProviders: {
                    // Parcels carrying a different interface token are rejected before the filter
                    // is read.
                    data.enforceInterface(DESCRIPTOR);
                    AccessoryProviderFilter _arg0;
                    // A 0 flag means no filter was sent, and the implementation receives null.
                    if (0 != data.readInt()) {
                        _arg0 = AccessoryProviderFilter.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    IBelvinoAccessoryManagerListener _arg1;
                    // The listener arrives as a raw binder; asInterface gives back a local
                    // listener, a Proxy, or null when no binder was sent.
                    _arg1 = IBelvinoAccessoryManagerListener.Stub.asInterface(data.readStrongBinder());
                    getAccessoryProviders(_arg0, _arg1);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IBelvinoAccessoryManager {

            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public void getAccessoryProviders(AccessoryProviderFilter filter,
                IBelvinoAccessoryManagerListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (filter != null) {
                        _data.writeInt(1);
                        filter.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // A null listener is sent as a null binder, which the Stub turns back into a
                    // null listener.
                    _data.writeStrongBinder((listener != null) ? listener.asBinder() : null);
                    // One-way: the caller returns at once and learns the outcome only through the
                    // listener's callbacks.
                    mRemote.transact(Stub.TRANSACTION_getAccessoryProviders, _data, null,
                            FLAG_ONEWAY);
                } finally {
                    // Recycled in finally so the Parcel is returned even when transact throws.
                    _data.recycle();
                }
            }
        }
    }

    void getAccessoryProviders(co.belvino.os.model.AccessoryProviderFilter filter,
        IBelvinoAccessoryManagerListener listener) throws RemoteException;
}
