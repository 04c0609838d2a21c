/*
 * Delivers a one-way status report across a Binder, as an int code plus an optional BelvinoError.
 * The Proxy writes the token, the status int, a 1/0 presence flag and the error if present. The
 * Stub reads these fields in exactly that order before calling onResponse. When the binder is in
 * this process, asInterface hands back the local object directly. The sender never blocks on the
 * receiver.
 */
package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import co.belvino.os.model.BelvinoError;

/**
 * Binder callback reporting an int status code together with an optional BelvinoError. Its only call
 * is one-way.
 */
public interface IBelvinoAPNSettingsStatusListener extends IInterface {
    /**
     * Receivers extend this and implement onResponse; the constructor attaches the descriptor for
     * local lookup.
     */
    public abstract class Stub extends Binder implements IBelvinoAPNSettingsStatusListener {

        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoAPNSettingsStatusListener";
        static final int TRANSACTION_onResponse = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IBelvinoAPNSettingsStatusListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // The same-process case returns the implementation itself rather than a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IBelvinoAPNSettingsStatusListener) {
                return (IBelvinoAPNSettingsStatusListener) iin;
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
                case TRANSACTION_onResponse: {
                    // A token mismatch stops decoding before the status is read.
                    data.enforceInterface(DESCRIPTOR);
                    // The status int comes first, matching the Proxy's write order, and is passed
                    // through unchanged.
                    int _arg0 = data.readInt();
                    BelvinoError _arg1;
                    // A 0 flag here stands for a null error, so receivers must accept null.
                    if (0 != data.readInt()) {
                        _arg1 = BelvinoError.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    onResponse(_arg0, _arg1);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IBelvinoAPNSettingsStatusListener {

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

            public void onResponse(int statusCode, BelvinoError belvinoError) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Written before the error flag; moving it would shift every field the Stub
                    // reads.
                    _data.writeInt(statusCode);
                    if (belvinoError != null) {
                        _data.writeInt(1);
                        belvinoError.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // One-way with no reply parcel, so receiver failures are not reported back to
                    // this caller.
                    mRemote.transact(Stub.TRANSACTION_onResponse, _data, null, FLAG_ONEWAY);
                } finally {
                    // The obtained Parcel is recycled whether or not transact succeeds.
                    _data.recycle();
                }
            }
        }
    }

    void onResponse(int statusCode, BelvinoError belvinoError) throws RemoteException;
}
