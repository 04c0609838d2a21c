/*
 * Delivers a list of Product objects together with an optional BelvinoError across a Binder
 * connection. On the sending side the Proxy flattens both values into a Parcel and sends it
 * one-way. The receiving Stub reads them back in the same order and passes them to its own
 * onResponse. asInterface decides which side a caller gets: an object in the same process is
 * returned directly, and any other binder is wrapped in a Proxy.
 */
package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import co.belvino.api.model.Product;
import co.belvino.os.model.BelvinoError;

import java.util.List;

public interface IBelvinoProductListListener extends IInterface {
    void onResponse(List<Product> productList, BelvinoError error) throws RemoteException;

    /**
     * Receiving side: a subclass implements onResponse, and onTransact turns each incoming parcel
     * into one call of it.
     */
    abstract class Stub extends Binder implements IBelvinoProductListListener {

        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoProductListListener";
        /**
         * Wire code for onResponse. The proxy sends it and onTransact switches on it, so both
         * sides must use the same value.
         */
        static final int TRANSACTION_onResponse = 1;

        public Stub() {
             // Registers this object under DESCRIPTOR, so queryLocalInterface on it returns the
             // object itself and in-process callers skip parceling.
             this.attachInterface(this, DESCRIPTOR);
        }

        public static IBelvinoProductListListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                // A binder living in this process yields the registered Stub, and each call then
                // runs directly. Any other binder gets a Proxy. A null input gives null.
                return (IBelvinoProductListListener) (iin != null && iin instanceof IBelvinoProductListListener ? (IBelvinoProductListListener) iin : new Proxy(obj));
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_onResponse: {
                    // Checks the token the proxy wrote first, so a parcel meant for another
                    // interface is rejected before any field is read.
                    data.enforceInterface(DESCRIPTOR);
                    List<Product> productsList;
                    // A null list from the proxy comes back as null here, because writeTypedList
                    // marks it with a negative length.
                    productsList = data.createTypedArrayList(Product.CREATOR);
                    BelvinoError error;

                    // A non-zero int means a BelvinoError follows. Zero means the caller passed
                    // null.
                    if (0 != data.readInt()) {
                        error = BelvinoError.CREATOR.createFromParcel(data);
                    } else {
                        error = null;
                    }

                    this.onResponse(productsList, error);

                    return true;
                }
                // Descriptor query: the interface name goes into reply and onResponse is not
                // called.
                case 1598968902: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IBelvinoProductListListener {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void onResponse(List<Product> productList, BelvinoError error) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The list is written before the error flag because onTransact reads in
                    // exactly this order; reordering either side breaks the decoding.
                    _data.writeTypedList(productList);
                    if (error != null) {
                        _data.writeInt(1);
                        error.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flag 1 makes the call one-way, so transact returns without waiting for the
                    // receiver and no reply parcel is needed.
                    this.mRemote.transact(TRANSACTION_onResponse, _data, null, 1);
                } finally {
                    // Returns the parcel to the pool even when transact throws.
                    _data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }
    }
}
