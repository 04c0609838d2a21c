package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import co.belvino.os.model.BelvinoError;
import co.belvino.os.model.CapabilityProvider;

import java.util.List;

/**
 * Callback for getCapabilityProviders. The service answers through one of onError or onSuccess,
 * both one-way.
 */
public interface IBelvinoCapabilityManagerListener extends IInterface {
    public abstract class Stub extends Binder implements IBelvinoCapabilityManagerListener {

        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoCapabilityManagerListener";
        static final int TRANSACTION_onError = 1;
        static final int TRANSACTION_onSuccess = 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IBelvinoCapabilityManagerListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IBelvinoCapabilityManagerListener) {
                return (IBelvinoCapabilityManagerListener) iin;
            }
            return new Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Each case must read the arguments in the order its Proxy method wrote them.
         */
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
                    List<CapabilityProvider> _arg0 = data.createTypedArrayList(CapabilityProvider.CREATOR);
                    onSuccess(_arg0);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IBelvinoCapabilityManagerListener {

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
                    if (error != null) {
                        _data.writeInt(1);
                        error.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_onError, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            public void onSuccess(List<CapabilityProvider> providers) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeTypedList(providers);
                    mRemote.transact(Stub.TRANSACTION_onSuccess, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }

    void onError(BelvinoError error) throws RemoteException;

    void onSuccess(List<CapabilityProvider> providers) throws RemoteException;
}
