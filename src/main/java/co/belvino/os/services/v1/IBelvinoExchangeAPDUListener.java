/*
 * Reports either a response string or a BelvinoError across a Binder boundary, through two
 * separate one-way calls. Stub.asInterface yields the local Stub or a Proxy for a given IBinder.
 * Each Proxy method writes the interface token and its one argument, then sends it under its own
 * code. Stub.onTransact dispatches on that code to onSuccess or onError of the implementing
 * object.
 */
package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import co.belvino.os.model.BelvinoError;

public interface IBelvinoExchangeAPDUListener extends IInterface {
    void onSuccess(String response) throws RemoteException;

    void onError(BelvinoError error) throws RemoteException;

    public abstract static class Stub extends Binder implements IBelvinoExchangeAPDUListener {
        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoExchangeAPDUListener";
        /**
         * Code 1 selects onSuccess and code 2 selects onError; the Proxy methods and the switch
         * use these numbers as literals, so they must agree.
         */
        static final int TRANSACTION_onSuccess = 1;
        static final int TRANSACTION_onError = 2;

        public Stub() {
            this.attachInterface(this, "co.belvino.os.services.v1.IBelvinoExchangeAPDUListener");
        }

        public static IBelvinoExchangeAPDUListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("co.belvino.os.services.v1.IBelvinoExchangeAPDUListener");
                // When the binder's local object implements this interface it is returned as is;
                // otherwise a Proxy forwards each call through transact.
                return (IBelvinoExchangeAPDUListener)(iin != null && iin instanceof IBelvinoExchangeAPDUListener ? (IBelvinoExchangeAPDUListener)iin : new IBelvinoExchangeAPDUListener.Stub.Proxy(obj));
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch(code) {
                case 1:
                    data.enforceInterface("co.belvino.os.services.v1.IBelvinoExchangeAPDUListener");
                    // The string is read straight off the parcel with no presence marker, because
                    // writeString and readString carry null themselves; onSuccess(null) on the
                    // sender arrives as null.
                    this.onSuccess(data.readString());
                    return true;
                case 2:
                    data.enforceInterface("co.belvino.os.services.v1.IBelvinoExchangeAPDUListener");
                    BelvinoError _arg0;
                    // Unlike the string in onSuccess, the error is a Parcelable and needs an
                    // explicit marker, read here before any of its fields.
                    if (0 != data.readInt()) {
                        _arg0 = BelvinoError.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }

                    this.onError(_arg0);
                    return true;
                case 1598968902:
                    // Replies with the descriptor for this query code; any other unknown code is
                    // passed to Binder.
                    reply.writeString("co.belvino.os.services.v1.IBelvinoExchangeAPDUListener");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IBelvinoExchangeAPDUListener {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "co.belvino.os.services.v1.IBelvinoExchangeAPDUListener";
            }

            public void onSuccess(String response) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("co.belvino.os.services.v1.IBelvinoExchangeAPDUListener");
                    _data.writeString(response);
                    // Code 1 routes to onSuccess on the receiving side. Flag 1 means the call
                    // returns at once, so a failure inside the receiver's onSuccess never comes
                    // back to this caller.
                    this.mRemote.transact(1, _data, (Parcel)null, 1);
                } finally {
                    _data.recycle();
                }

            }

            public void onError(BelvinoError error) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("co.belvino.os.services.v1.IBelvinoExchangeAPDUListener");
                    if (error != null) {
                        _data.writeInt(1);
                        // writeToParcel with flags 0 writes the error's fields right after the
                        // marker, which is where BelvinoError.CREATOR.createFromParcel on the
                        // other side starts reading.
                        error.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    // Code 2 routes to onError, again one-way with no reply.
                    this.mRemote.transact(2, _data, (Parcel)null, 1);
                } finally {
                    _data.recycle();
                }

            }
        }
    }
}
