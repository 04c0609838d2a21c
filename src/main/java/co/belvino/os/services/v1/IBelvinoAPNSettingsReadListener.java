/*
 * Carries a one-way APN settings reply across a Binder. The Proxy writes an interface token, the
 * typed ApnInfo list, a 1/0 presence flag and, when present, the BelvinoError into a Parcel. The
 * Stub's onTransact reads them back in that same order and hands them to onResponse. When the
 * binder lives in this process, asInterface returns the local object, so nothing is parceled.
 * Because the call is one-way, the sender neither waits for the receiver nor gets its exceptions.
 */
package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import co.belvino.os.model.ApnInfo;
import co.belvino.os.model.BelvinoError;

/**
 * Binder callback that delivers APN settings as a list of ApnInfo plus an optional BelvinoError. Its
 * only call is one-way.
 */
public interface IBelvinoAPNSettingsReadListener extends IInterface {
    /**
     * Receivers subclass this and implement onResponse; the constructor registers the descriptor
     * so that queryLocalInterface can find this object.
     */
    public abstract class Stub extends Binder implements IBelvinoAPNSettingsReadListener {

        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoAPNSettingsReadListener";
        static final int TRANSACTION_onResponse = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IBelvinoAPNSettingsReadListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A local match skips marshalling and calls the implementation directly.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IBelvinoAPNSettingsReadListener) {
                return (IBelvinoAPNSettingsReadListener) iin;
            }
            return new Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
            switch (code) {
                // Answers the standard descriptor query that Binder callers use to identify the
                // interface.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onResponse: {
                    // Rejects parcels whose interface token differs from this descriptor before
                    // any payload is read.
                    data.enforceInterface(DESCRIPTOR);
                    java.util.List<ApnInfo> _arg0 = data.createTypedArrayList(ApnInfo.CREATOR);
                    BelvinoError _arg1;
                    // A 0 flag means the sender passed a null error.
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

        private static class Proxy implements IBelvinoAPNSettingsReadListener {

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

            public void onResponse(java.util.List<ApnInfo> apniList, BelvinoError belvinoError)
                throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null list is written as length -1, which createTypedArrayList reads back
                    // as null.
                    _data.writeTypedList(apniList);
                    if (belvinoError != null) {
                        _data.writeInt(1);
                        belvinoError.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // FLAG_ONEWAY with a null reply parcel returns without waiting for the
                    // receiver to run.
                    mRemote.transact(Stub.TRANSACTION_onResponse, _data, null, FLAG_ONEWAY);
                } finally {
                    // Recycled in finally, so the pooled Parcel goes back even if transact throws.
                    _data.recycle();
                }
            }
        }
    }

    void onResponse(java.util.List<ApnInfo> apniList, BelvinoError belvinoError)
        throws RemoteException;
}
