/*
 * Delivers a single one-way answer, a boolean flag plus an optional BelvinoError, to a listener in
 * another process. Stub.asInterface picks the local Stub or a Proxy for a given IBinder.
 * Proxy.onResponse packs the token, the flag and the error into a Parcel, and Stub.onTransact
 * unpacks them in that same order before calling the implementer's onResponse.
 */
package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import co.belvino.os.model.BelvinoError;

public interface IBelvinoDiscoveryListener extends IInterface {
    void onResponse(boolean discoveryRequired, BelvinoError error) throws RemoteException;

    public abstract static class Stub extends Binder implements IBelvinoDiscoveryListener {
        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoDiscoveryListener";
        /**
         * Only this code is defined; onTransact and Proxy both use it as the literal 1.
         */
        static final int TRANSACTION_onResponse = 1;

        public Stub() {
            this.attachInterface(this, "co.belvino.os.services.v1.IBelvinoDiscoveryListener");
        }

        public static IBelvinoDiscoveryListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("co.belvino.os.services.v1.IBelvinoDiscoveryListener");
                // A null binder yields null. A binder from another process, or one whose local
                // object is not this type, is wrapped in a Proxy.
                return (IBelvinoDiscoveryListener)(iin != null && iin instanceof IBelvinoDiscoveryListener ? (IBelvinoDiscoveryListener)iin : new IBelvinoDiscoveryListener.Stub.Proxy(obj));
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch(code) {
                case 1:
                    data.enforceInterface("co.belvino.os.services.v1.IBelvinoDiscoveryListener");
                    // The boolean travels as an int, and any non-zero value reads as true. It must
                    // be read before the error marker because Proxy writes it first.
                    boolean _arg0 = 0 != data.readInt();
                    BelvinoError _arg1;
                    if (0 != data.readInt()) {
                        _arg1 = BelvinoError.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }

                    this.onResponse(_arg0, _arg1);
                    return true;
                case 1598968902:
                    reply.writeString("co.belvino.os.services.v1.IBelvinoDiscoveryListener");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IBelvinoDiscoveryListener {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "co.belvino.os.services.v1.IBelvinoDiscoveryListener";
            }

            public void onResponse(boolean discoveryRequired, BelvinoError error) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("co.belvino.os.services.v1.IBelvinoDiscoveryListener");
                    // Example: onResponse(true, null) sends the token, then 1, then 0. The
                    // receiver reads 1 as true and 0 as a null error; swapping these two writes
                    // would make the flag be read as the error marker.
                    _data.writeInt(discoveryRequired?1:0);
                    if (error != null) {
                        _data.writeInt(1);
                        error.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    // One-way call: the sender does not wait for the receiver's onResponse and
                    // gets nothing back, not even an exception thrown there.
                    this.mRemote.transact(1, _data, (Parcel)null, 1);
                } finally {
                    // The parcel is recycled even if transact throws.
                    _data.recycle();
                }

            }
        }
    }
}
