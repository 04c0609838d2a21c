/*
 * Sends a list of response strings and an optional BelvinoError from one process to another as a
 * single one-way call. Stub.asInterface chooses between the local object and a Proxy for a given
 * IBinder. Proxy.onResult serialises the list first and the error second. Stub.onTransact checks
 * the token and reads them back in that order before calling onResult on the implementing object.
 */
package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import co.belvino.os.model.BelvinoError;

import java.util.List;

public interface IBelvinoExchangeAPDUListListener extends IInterface {
    void onResult(List<String> responses, BelvinoError error) throws RemoteException;

    public abstract static class Stub extends Binder implements IBelvinoExchangeAPDUListListener {
        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoExchangeAPDUListListener";
        /**
         * The single transaction code; Proxy passes the literal 1 and onTransact matches it as
         * case 1.
         */
        static final int TRANSACTION_onResult = 1;

        public Stub() {
            this.attachInterface(this, "co.belvino.os.services.v1.IBelvinoExchangeAPDUListListener");
        }

        public static IBelvinoExchangeAPDUListListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("co.belvino.os.services.v1.IBelvinoExchangeAPDUListListener");
                // Same-process callers get the implementing Stub itself, so onResult then runs as
                // a direct call with no parceling.
                return (IBelvinoExchangeAPDUListListener)(iin != null && iin instanceof IBelvinoExchangeAPDUListListener ? (IBelvinoExchangeAPDUListListener)iin : new IBelvinoExchangeAPDUListListener.Stub.Proxy(obj));
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch(code) {
                case 1:
                    data.enforceInterface("co.belvino.os.services.v1.IBelvinoExchangeAPDUListListener");
                    // createStringArrayList rebuilds the list written by writeStringList. A null
                    // list on the sending side arrives as null and an empty list as an empty list,
                    // so the implementer must handle both.
                    List<String> _arg0 = data.createStringArrayList();
                    BelvinoError _arg1;
                    // The error follows the list and uses a 0 or 1 presence marker.
                    if (0 != data.readInt()) {
                        _arg1 = BelvinoError.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }

                    this.onResult(_arg0, _arg1);
                    return true;
                case 1598968902:
                    reply.writeString("co.belvino.os.services.v1.IBelvinoExchangeAPDUListListener");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IBelvinoExchangeAPDUListListener {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "co.belvino.os.services.v1.IBelvinoExchangeAPDUListListener";
            }

            public void onResult(List<String> responses, BelvinoError error) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("co.belvino.os.services.v1.IBelvinoExchangeAPDUListListener");
                    // The list goes first with no marker of its own, because writeStringList
                    // records null and the element count itself; for example, two responses are
                    // written as a count of 2 and then each string.
                    _data.writeStringList(responses);
                    if (error != null) {
                        _data.writeInt(1);
                        error.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    // Flag 1 sends this one-way with no reply parcel, so the caller does not wait
                    // for the receiver's onResult.
                    this.mRemote.transact(1, _data, (Parcel)null, 1);
                } finally {
                    // Returns the parcel to the pool whether or not transact succeeds.
                    _data.recycle();
                }

            }
        }
    }
}
