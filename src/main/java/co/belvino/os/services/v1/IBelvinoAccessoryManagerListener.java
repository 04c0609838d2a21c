/*
 * Returns accessory-provider results across a Binder through two one-way calls. onError carries an
 * optional BelvinoError behind a 1/0 presence flag, and onSuccess carries a typed list of
 * AccessoryProvider. Each Proxy method writes the token and its payload under its own transaction
 * code, and onTransact picks the decoding branch by that code. When the binder is local,
 * asInterface returns the implementation directly, so no parceling occurs.
 */
package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import co.belvino.os.model.AccessoryProvider;
import co.belvino.os.model.BelvinoError;

public interface IBelvinoAccessoryManagerListener extends IInterface {
    /**
     * Receivers extend this and implement both callbacks; the constructor attaches the descriptor
     * for local lookup.
     */
    public abstract class Stub extends Binder implements IBelvinoAccessoryManagerListener {

        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoAccessoryManagerListener";
        /**
         * Both sides pick the method by these codes, so onError is 1 and onSuccess is 2 on both
         * ends.
         */
        static final int TRANSACTION_onError = 1;
        static final int TRANSACTION_onSuccess = 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IBelvinoAccessoryManagerListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A same-process listener is returned directly instead of being wrapped in a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IBelvinoAccessoryManagerListener) {
                return (IBelvinoAccessoryManagerListener) iin;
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
                case TRANSACTION_onError: {
                    data.enforceInterface(DESCRIPTOR);
                    BelvinoError _arg0;
                    // A 0 flag means the sender passed a null error, so onError can receive null.
                    if (0 != data.readInt()) {
                        _arg0 = BelvinoError.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    onError(_arg0);
                    return true;
                }
                case TRANSACTION_onSuccess: {
                    data.enforceInterface(DESCRIPTOR);
                    // A list sent as null arrives as null, because createTypedArrayList turns the
                    // -1 length back into null.
                    java.util.List<AccessoryProvider> _arg0 = data
                        .createTypedArrayList(AccessoryProvider.CREATOR);
                    onSuccess(_arg0);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IBelvinoAccessoryManagerListener {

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

            public void onError(BelvinoError error) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The presence flag precedes the error payload so that the Stub knows whether
                    // to decode one.
                    if (error != null) {
                        _data.writeInt(1);
                        error.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // One-way: the sender does not wait and does not see failures inside the
                    // receiver.
                    mRemote.transact(Stub.TRANSACTION_onError, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            public void onSuccess(java.util.List<AccessoryProvider> providers)
                throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the element count and then each provider; a null list is written as
                    // -1.
                    _data.writeTypedList(providers);
                    mRemote.transact(Stub.TRANSACTION_onSuccess, _data, null, FLAG_ONEWAY);
                } finally {
                    // The Parcel is recycled in finally on every path.
                    _data.recycle();
                }
            }
        }
    }

    void onError(BelvinoError error) throws RemoteException;

    void onSuccess(java.util.List<AccessoryProvider> providers) throws RemoteException;
}
