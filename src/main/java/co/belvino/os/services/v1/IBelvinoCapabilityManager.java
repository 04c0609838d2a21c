/*
 * Binder IPC contract with a single one-way call that asks a service for capability providers
 * matching an optional filter. Results come back through a listener binder. asInterface gives
 * callers either the local Stub or a Proxy. The Proxy writes token, presence flag, optional filter
 * and listener binder, and the Stub's onTransact reads them back in that order before calling
 * getCapabilityProviders.
 */
package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import co.belvino.os.model.CapabilityProviderFilter;

public interface IBelvinoCapabilityManager extends IInterface {

    void getCapabilityProviders(CapabilityProviderFilter filter, IBelvinoCapabilityManagerListener listener) throws RemoteException;

    static abstract class Stub extends Binder implements IBelvinoCapabilityManager {

        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoCapabilityManager";
        /**
         * The literal 1 equals IBinder.FIRST_CALL_TRANSACTION. Proxy and Stub both use this
         * constant, so they agree on the code.
         */
        static final int TRANSACTION_getCapabilityProviders = 1;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IBelvinoCapabilityManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                // Returns the local object when the binder lives in this process and implements
                // the interface, otherwise a new Proxy.
                return (IBelvinoCapabilityManager) (iin != null && iin instanceof IBelvinoCapabilityManager ?
                        (IBelvinoCapabilityManager) iin : new Stub.Proxy(obj));
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            CapabilityProviderFilter filter;
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getCapabilityProviders:
                    data.enforceInterface(DESCRIPTOR);
                    // Nonzero flag means a filter follows; zero means the caller passed null, and
                    // the implementation receives a null filter.
                    if (0 != data.readInt()) {
                        filter = CapabilityProviderFilter.CREATOR.createFromParcel(data);
                    } else {
                        filter = null;
                    }
                    IBelvinoCapabilityManagerListener listener;
                    listener = IBelvinoCapabilityManagerListener.Stub.asInterface(data.readStrongBinder());
                    this.getCapabilityProviders(filter, listener);
                    return true;
                // Framework and unknown codes go to Binder.onTransact.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IBelvinoCapabilityManager {

            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void getCapabilityProviders(CapabilityProviderFilter filter, IBelvinoCapabilityManagerListener listener)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Null filter: writes only 0. Otherwise writes 1 and then the filter's fields,
                    // which the Stub decodes with its CREATOR.
                    if (filter != null) {
                        _data.writeInt(1);
                        filter.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    // One-way with no reply parcel: the call returns without waiting, and
                    // providers are delivered only through the listener.
                    this.mRemote.transact(Stub.TRANSACTION_getCapabilityProviders, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }

            }
        }
    }
}
