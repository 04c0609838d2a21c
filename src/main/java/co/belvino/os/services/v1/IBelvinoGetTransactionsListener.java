/*
 * Relays the outcome of a request to a listener in another process through one of three one-way
 * calls: a list of Transaction objects, a BelvinoError, or an onLoginRequired notice. Each call is
 * tagged with an appId string. Stub.asInterface returns the local Stub or wraps the binder in a
 * Proxy. Each Proxy method writes the interface token and its arguments in a fixed order and
 * transacts under its own code. Stub.onTransact switches on that code, reads the arguments in the
 * same order and calls the matching method on the implementing object. The appId comes last in all
 * three calls.
 */
package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import co.belvino.api.model.Transaction;
import co.belvino.os.model.BelvinoError;

import java.util.List;

public interface IBelvinoGetTransactionsListener extends IInterface {
    void onResponse(List<Transaction> transactions, String appId)
            throws RemoteException;

    void onError(BelvinoError error, String appId) throws RemoteException;

    void onLoginRequired(String appId) throws RemoteException;

    public abstract static class Stub extends Binder implements
            IBelvinoGetTransactionsListener {
        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoGetTransactionsListener";
        /**
         * The switch in onTransact uses these constants, while Proxy passes the literals 1, 2 and
         * 3, so the two sides stay matched only while these values do.
         */
        static final int TRANSACTION_onResponse = 1;
        static final int TRANSACTION_onError = 2;
        static final int TRANSACTION_onLoginRequired = 3;

        public Stub() {
            this.attachInterface(this,
                    "co.belvino.os.services.v1.IBelvinoGetTransactionsListener");
        }

        public static IBelvinoGetTransactionsListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj
                        .queryLocalInterface("co.belvino.os.services.v1.IBelvinoGetTransactionsListener");
                // Same-process callers get the implementing object itself, so its methods run
                // directly on the calling thread with no parceling.
                return (IBelvinoGetTransactionsListener) (iin != null
                        && iin instanceof IBelvinoGetTransactionsListener ? (IBelvinoGetTransactionsListener) iin
                        : new IBelvinoGetTransactionsListener.Stub.Proxy(obj));
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                case TRANSACTION_onResponse:
                    data.enforceInterface("co.belvino.os.services.v1.IBelvinoGetTransactionsListener");
                    // createTypedArrayList rebuilds each element with Transaction.CREATOR. A null
                    // list written by writeTypedList comes back as null, so onResponse may receive
                    // null as well as an empty list.
                    List<Transaction> _arg0 = data
                            .createTypedArrayList(Transaction.CREATOR);
                    // The appId is read only after the whole list, matching the order in which the
                    // Proxy wrote them.
                    String _arg1 = data.readString();
                    this.onResponse(_arg0, _arg1);
                    return true;
                case TRANSACTION_onError:
                    data.enforceInterface("co.belvino.os.services.v1.IBelvinoGetTransactionsListener");
                    // The _1 and _2 suffixes keep locals from different cases distinct, since all
                    // cases share one switch scope.
                    BelvinoError _arg0_1;
                    if (0 != data.readInt()) {
                        _arg0_1 = BelvinoError.CREATOR
                                .createFromParcel(data);
                    } else {
                        _arg0_1 = null;
                    }

                    // The appId follows the error body, so a BelvinoError that reads back a
                    // different number of fields than it wrote would shift this string.
                    String _arg1_1 = data.readString();
                    this.onError(_arg0_1, _arg1_1);
                    return true;
                case TRANSACTION_onLoginRequired:
                    data.enforceInterface("co.belvino.os.services.v1.IBelvinoGetTransactionsListener");
                    // onLoginRequired carries only the appId; a null appId arrives as null.
                    String _arg0_2 = data.readString();
                    this.onLoginRequired(_arg0_2);
                    return true;
                case 1598968902:
                    reply.writeString("co.belvino.os.services.v1.IBelvinoGetTransactionsListener");
                    return true;
                default:
                    // Codes other than 1, 2, 3 and the descriptor query go to Binder's default
                    // handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IBelvinoGetTransactionsListener {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "co.belvino.os.services.v1.IBelvinoGetTransactionsListener";
            }

            @Override
            public void onResponse(List<Transaction> transactions, String appId)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("co.belvino.os.services.v1.IBelvinoGetTransactionsListener");
                    // writeTypedList writes a count and then each Transaction's own fields. For
                    // two transactions the parcel holds the token, 2, the two entries, and then
                    // the appId.
                    _data.writeTypedList(transactions);
                    _data.writeString(appId);
                    // Flag 1 sends this one-way with no reply parcel, so the caller neither waits
                    // for the listener nor sees its exceptions.
                    this.mRemote.transact(1, _data, (Parcel) null, 1);
                } finally {
                    _data.recycle();
                }

            }

            @Override
            public void onError(BelvinoError error, String appId)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("co.belvino.os.services.v1.IBelvinoGetTransactionsListener");
                    // The error gets a 1 or 0 presence marker ahead of its fields, and the
                    // receiver checks it before calling BelvinoError.CREATOR.
                    if (error != null) {
                        _data.writeInt(1);
                        error.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    _data.writeString(appId);
                    this.mRemote.transact(2, _data, (Parcel) null, 1);
                } finally {
                    _data.recycle();
                }

            }

            @Override
            public void onLoginRequired(String appId) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("co.belvino.os.services.v1.IBelvinoGetTransactionsListener");
                    _data.writeString(appId);
                    // Code 3 selects the onLoginRequired branch on the receiving side, again as a
                    // one-way call.
                    this.mRemote.transact(3, _data, (Parcel) null, 1);
                } finally {
                    _data.recycle();
                }

            }
        }
    }
}
