/*
 * Defines a binder IPC contract for business, user, terminal, store and bundle-feature requests.
 * It pairs a Stub, which a service subclasses to receive calls, with a Proxy, which client code
 * gets from asInterface to send them. Each Proxy method writes its arguments into a Parcel in a
 * fixed order and sends them under a numbered transaction code. The Stub's onTransact reads the
 * same fields in the same order and calls the matching abstract method. Every call is one-way with
 * no reply Parcel, so results return only through the listener binder sent with the request. The
 * descriptor, the code numbers and the field order must match on both sides.
 */
package co.belvino.os.services.v1;

import co.belvino.api.model.ActivateStoreDeviceRequest;
import co.belvino.api.model.BusinessAgreement;
import co.belvino.api.model.BusinessUser;
import co.belvino.api.model.Store;
import co.belvino.api.model.UserCredentialRequest;

/**
 * Every method returns void and takes a listener or callback as its last argument. Results are
 * delivered later by the service calling into that listener, not by a return value.
 */
public interface IBelvinoBusinessService extends android.os.IInterface {
    void getBusiness(IBelvinoBusinessReadListener belvinoBusinessReadListener) throws android.os.RemoteException;

    void getBusinessUsersFromCloud(IBelvinoBusinessCustomersListListener belvinoBusinessCustomersListListener) throws android.os.RemoteException;

    void getBusinessUsers(IBelvinoBusinessCustomersListListener belvinoBusinessCustomersListListener) throws android.os.RemoteException;

    void getBusinessUser(long id, IBelvinoBusinessCustomerListener belvinoBusinessCustomerListener) throws android.os.RemoteException;

    /**
     * The request is a Parcelable and is sent behind a presence flag, so a null request crosses
     * the process boundary as null rather than failing.
     */
    void activateTerminal(ActivateStoreDeviceRequest activateStoreDeviceRequest, IBelvinoBusinessActivationListener belvinoBusinessActivationListener) throws android.os.RemoteException;

    void discoverServices(IBelvinoDiscoveryListener belvinoOSDiscoveryRequest) throws android.os.RemoteException;

    void discoverTerminal(IBelvinoTerminalDiscoveryListener belvinoTerminalDiscoveryListener) throws android.os.RemoteException;

    void getActivationState(IBelvinoBusinessActivationListener belvinoBusinessActivationListener) throws android.os.RemoteException;

    void createBusinessUser(BusinessUser businessUser, IBelvinoBusinessCustomerListener belvinoBusinessCustomerListener) throws android.os.RemoteException;

    void updateBusinessUserCredential(long id, UserCredentialRequest userCredentialRequest, IBelvinoBusinessCustomerListener belvinoBusinessCustomerListener) throws android.os.RemoteException;

    void recordBusinessAgreement(BusinessAgreement businessAgreement, IBelvinoBusinessAgreementListener belvinoBusinessAgreementListener) throws android.os.RemoteException;

    void getBusinessById(String businessId, IBelvinoBusinessReadListener belvinoBusinessReadListener) throws android.os.RemoteException;

    void getAllBusinesses(IBelvinoAllBusinessReadListener belvinoAllBusinessReadListener) throws android.os.RemoteException;

    void getBusinessProcessorData(IBelvinoBusinessProcessorDataListener belvinoBusinessProcessorDataListener) throws android.os.RemoteException;

    void getBusinessByTidForAcquirer(String tid, long acquirerBID, IBelvinoBusinessReadListener belvinoBusinessReadListener) throws android.os.RemoteException;

    void getBusinessByTidForAcquirerV2(String tid, String acquirerType, IBelvinoBusinessReadListener belvinoBusinessReadListener) throws android.os.RemoteException;

    void updateStore(Store store, IBelvinoStoreUpdatedListener belvinoStoreUpdatedListener) throws android.os.RemoteException;

    void getBusinessBundleFeatures(IBelvinoBusinessBundleFeaturesListener belvinoBusinessBundleFeaturesListener) throws android.os.RemoteException;

    void getBusinessBundleFeatureConfig(String bundleFeatureName, IBelvinoBusinessBundleFeatureConfig belvinoBusinessBundleFeatureConfig) throws android.os.RemoteException;

     /**
      * Receiving side of the contract: a Binder that decodes incoming transactions. A service
      * extends it and implements the nineteen interface methods, which onTransact calls.
      */
     abstract class Stub extends android.os.Binder implements
            IBelvinoBusinessService {
        /**
         * Written as the first field of every request and checked by enforceInterface on arrival.
         * It is also the key that attachInterface and queryLocalInterface use. If it changes on
         * only one side, every call fails the check.
         */
        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoBusinessService";

        /**
         * Codes are offsets 0 through 18 from FIRST_CALL_TRANSACTION and act as the wire protocol.
         * Proxy and Stub must agree on every number, so inserting a method in the middle would
         * shift the codes after it and send old callers to the wrong method.
         */
        static final int TRANSACTION_getBusiness = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

        static final int TRANSACTION_getBusinessUsersFromCloud = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);

        static final int TRANSACTION_getBusinessUsers = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);

        static final int TRANSACTION_getBusinessUser = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);

        static final int TRANSACTION_activateTerminal = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);

        static final int TRANSACTION_discoverServices = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);

        static final int TRANSACTION_discoverTerminal = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);

        static final int TRANSACTION_getActivationState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);

        static final int TRANSACTION_createBusinessUser = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);

        static final int TRANSACTION_updateBusinessUserCredential = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);

        static final int TRANSACTION_recordBusinessAgreement = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);

        static final int TRANSACTION_getBusinessById = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);

        static final int TRANSACTION_getAllBusinesses = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);

        static final int TRANSACTION_getBusinessProcessorData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);

        static final int TRANSACTION_getBusinessByTidForAcquirer = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);

        static final int TRANSACTION_getBusinessByTidForAcquirerV2 = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);

        static final int TRANSACTION_updateStore = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);

        static final int TRANSACTION_getBusinessBundleFeatures = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);

        /**
         * Highest code in use. A new method should take the next free offset so that existing
         * numbers stay put.
         */
        static final int TRANSACTION_getBusinessBundleFeatureConfig = (android.os.IBinder.FIRST_CALL_TRANSACTION + 18);


        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registers this object under DESCRIPTOR on its own binder. asInterface can then hand
            // in-process callers this object directly, so their calls skip parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IBelvinoBusinessService interface,
         * generating a proxy if needed.
         */
        public static co.belvino.os.services.v1.IBelvinoBusinessService asInterface(
                android.os.IBinder obj) {
            // A null binder, for example one from a service that is not connected, yields null
            // rather than a Proxy wrapping nothing.
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface returns the attached object only when the binder belongs to this
            // process; for a remote binder it returns null.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof test guards against a local object registered under the same
            // descriptor that does not implement this interface; such an object falls through to
            // the Proxy path.
            if (((iin != null) && (iin instanceof co.belvino.os.services.v1.IBelvinoBusinessService))) {
                return ((co.belvino.os.services.v1.IBelvinoBusinessService) iin);
            }
            // Remote binder: wrap it so every call is marshalled into a Parcel and sent with
            // transact.
            return new co.belvino.os.services.v1.IBelvinoBusinessService.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            // The Stub is its own binder, so passing it to another process exposes this object
            // directly.
            return this;
        }

        @Override
        public boolean onTransact(int code,
                                  android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            // Dispatches on the transaction code. Each case reads its fields in exactly the order
            // the matching Proxy method wrote them. A mismatch would misread every later field of
            // that request.
            switch (code) {
                // Framework query for the interface name. It is the only case that writes to
                // reply.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getBusiness: {
                    // enforceInterface consumes the token written by writeInterfaceToken and
                    // throws SecurityException if it differs from DESCRIPTOR. It has to run first
                    // because the token is the first field in the parcel.
                    data.enforceInterface(DESCRIPTOR);
                    // A caller that passed no listener sends a null binder, and asInterface turns
                    // that into null. Implementations therefore may receive a null listener.
                    IBelvinoBusinessReadListener listener = IBelvinoBusinessReadListener.Stub.asInterface(data.readStrongBinder());
                    this.getBusiness(listener);
                    // Returning true marks the code as handled. Nothing is written to reply
                    // because callers send these calls one-way with no reply parcel.
                    return true;
                }
                case TRANSACTION_getBusinessUsersFromCloud: {
                    data.enforceInterface(DESCRIPTOR);
                    IBelvinoBusinessCustomersListListener listener =
                            IBelvinoBusinessCustomersListListener.Stub.asInterface(data.readStrongBinder());
                    this.getBusinessUsersFromCloud(listener);
                    return true;
                }
                case TRANSACTION_getBusinessUsers: {
                    data.enforceInterface(DESCRIPTOR);
                    IBelvinoBusinessCustomersListListener listener =
                            IBelvinoBusinessCustomersListListener.Stub.asInterface(data.readStrongBinder());
                    this.getBusinessUsers(listener);
                    return true;
                }
                case TRANSACTION_getBusinessUser: {
                    data.enforceInterface(DESCRIPTOR);
                    long userId;
                    // The id comes before the listener because Proxy.getBusinessUser writes the
                    // long first.
                    userId = data.readLong();
                    IBelvinoBusinessCustomerListener listener =
                            IBelvinoBusinessCustomerListener.Stub.asInterface(data.readStrongBinder());
                    this.getBusinessUser(userId, listener);
                    return true;
                }
                case TRANSACTION_activateTerminal: {
                    data.enforceInterface(DESCRIPTOR);
                    ActivateStoreDeviceRequest request;
                    // Presence flag: nonzero means a serialized request follows, zero means the
                    // caller passed null. Reading it advances the parcel so that createFromParcel
                    // starts at the request's own fields.
                    if ((0 != data.readInt())) {
                        request = ActivateStoreDeviceRequest.CREATOR.createFromParcel(data);
                    } else {
                        request = null;
                    }
                    // The listener binder sits after the request body. The request's CREATOR must
                    // consume exactly what writeToParcel produced, or this read starts at the
                    // wrong position.
                    IBelvinoBusinessActivationListener activationListener =
                            IBelvinoBusinessActivationListener.Stub.asInterface(data.readStrongBinder());
                    this.activateTerminal(request, activationListener);
                    return true;
                }
                case TRANSACTION_discoverServices: {
                    data.enforceInterface(DESCRIPTOR);
                    IBelvinoDiscoveryListener listener;
                    listener = IBelvinoDiscoveryListener.Stub.asInterface(data.readStrongBinder());
                    this.discoverServices(listener);
                    return true;
                }
                case TRANSACTION_discoverTerminal: {
                    data.enforceInterface(DESCRIPTOR);
                    IBelvinoTerminalDiscoveryListener listener;
                    listener = IBelvinoTerminalDiscoveryListener.Stub.asInterface(data.readStrongBinder());
                    this.discoverTerminal(listener);
                    return true;
                }
                case TRANSACTION_getActivationState: {
                    data.enforceInterface(DESCRIPTOR);
                    IBelvinoBusinessActivationListener activationListener =
                            IBelvinoBusinessActivationListener.Stub.asInterface(data.readStrongBinder());
                    this.getActivationState(activationListener);
                    return true;
                }
                case TRANSACTION_createBusinessUser: {
                    data.enforceInterface(DESCRIPTOR);
                    BusinessUser businessUser;
                    // Same presence-flag scheme as the activation request. A null user from the
                    // caller arrives as null here.
                    if ((0 != data.readInt())) {
                        businessUser = BusinessUser.CREATOR.createFromParcel(data);
                    } else {
                        businessUser = null;
                    }
                    IBelvinoBusinessCustomerListener listener =
                            IBelvinoBusinessCustomerListener.Stub.asInterface(data.readStrongBinder());
                    this.createBusinessUser(businessUser, listener);
                    return true;
                }
                case TRANSACTION_updateBusinessUserCredential: {
                    data.enforceInterface(DESCRIPTOR);
                    long userId;
                    // Field order for this call is a long id, then a flag, then the optional
                    // credential, then the listener binder.
                    userId = data.readLong();
                    UserCredentialRequest credentialRequest;
                    // If the flag is zero, no credential bytes follow, and the next read is the
                    // listener binder.
                    if ((0 != data.readInt())) {
                        credentialRequest = UserCredentialRequest.CREATOR.createFromParcel(data);
                    } else {
                        credentialRequest = null;
                    }
                    IBelvinoBusinessCustomerListener listener =
                            IBelvinoBusinessCustomerListener.Stub.asInterface(data.readStrongBinder());
                    this.updateBusinessUserCredential(userId, credentialRequest, listener);
                    return true;
                }
                case TRANSACTION_recordBusinessAgreement: {
                    data.enforceInterface(DESCRIPTOR);
                    BusinessAgreement agreement;
                    if ((0 != data.readInt())) {
                        agreement = BusinessAgreement.CREATOR.createFromParcel(data);
                    } else {
                        agreement = null;
                    }
                    IBelvinoBusinessAgreementListener listener =
                            IBelvinoBusinessAgreementListener.Stub.asInterface(data.readStrongBinder());
                    this.recordBusinessAgreement(agreement, listener);
                    return true;
                }
                case TRANSACTION_getBusinessById: {
                    data.enforceInterface(DESCRIPTOR);
                    // readString returns null when the caller wrote a null id, so implementations
                    // should expect null here.
                    String id = data.readString();
                    IBelvinoBusinessReadListener listener =
                            IBelvinoBusinessReadListener.Stub.asInterface(data.readStrongBinder());
                    this.getBusinessById(id, listener);
                    return true;
                }
                case TRANSACTION_getAllBusinesses: {
                    data.enforceInterface(DESCRIPTOR);
                    IBelvinoAllBusinessReadListener listener = IBelvinoAllBusinessReadListener.Stub
                            .asInterface(data.readStrongBinder());
                    this.getAllBusinesses(listener);
                    return true;
                }
                case TRANSACTION_getBusinessProcessorData: {
                    data.enforceInterface(DESCRIPTOR);
                    IBelvinoBusinessProcessorDataListener listener =
                            IBelvinoBusinessProcessorDataListener.Stub.asInterface(data.readStrongBinder());
                    this.getBusinessProcessorData(listener);
                    return true;
                }
                case TRANSACTION_getBusinessByTidForAcquirer: {
                    data.enforceInterface(DESCRIPTOR);
                    // tid comes first as a string, then the acquirer id as a long.
                    String tid = data.readString();
                    long acquirerBID = data.readLong();
                    IBelvinoBusinessReadListener listener =
                            IBelvinoBusinessReadListener.Stub.asInterface(data.readStrongBinder());
                    this.getBusinessByTidForAcquirer(tid, acquirerBID, listener);
                    return true;
                }
                // Same lookup shape as the previous case, but the second field is a string
                // acquirer type instead of a long. That is why the two need separate codes:
                // reading one layout as the other would misparse the parcel.
                case TRANSACTION_getBusinessByTidForAcquirerV2: {
                    data.enforceInterface(DESCRIPTOR);
                    String tid = data.readString();
                    String acquirerType = data.readString();
                    IBelvinoBusinessReadListener listener =
                            IBelvinoBusinessReadListener.Stub.asInterface(data.readStrongBinder());
                    this.getBusinessByTidForAcquirerV2(tid, acquirerType, listener);
                    return true;
                }
                case TRANSACTION_updateStore: {
                    data.enforceInterface(DESCRIPTOR);
                    Store store;
                    // Same presence-flag scheme; the store body is decoded only when the flag is
                    // nonzero.
                    if ((0 != data.readInt())) {
                        store = Store.CREATOR.createFromParcel(data);
                    } else {
                        store = null;
                    }
                    IBelvinoStoreUpdatedListener listener =
                            IBelvinoStoreUpdatedListener.Stub.asInterface(data.readStrongBinder());
                    this.updateStore(store, listener);
                    return true;
                }
                case TRANSACTION_getBusinessBundleFeatures: {
                    data.enforceInterface(DESCRIPTOR);
                    IBelvinoBusinessBundleFeaturesListener listener =
                            IBelvinoBusinessBundleFeaturesListener.Stub.asInterface(data.readStrongBinder());
                    this.getBusinessBundleFeatures(listener);
                    return true;
                }
                case TRANSACTION_getBusinessBundleFeatureConfig: {
                    data.enforceInterface(DESCRIPTOR);
                    // The feature name is read before the callback binder, matching
                    // Proxy.getBusinessBundleFeatureConfig.
                    String bundleFeatureName = data.readString();
                    IBelvinoBusinessBundleFeatureConfig callback =
                            IBelvinoBusinessBundleFeatureConfig.Stub.asInterface(data.readStrongBinder());
                    this.getBusinessBundleFeatureConfig(bundleFeatureName, callback);
                    return true;
                }

            }
            // Codes not handled above go to Binder.onTransact, which handles the framework's own
            // codes and reports any other code as unhandled.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side implementation for a binder in another process. Each method builds a request
         * parcel and sends it one-way, so no method waits for or reads a result.
         */
        private static class Proxy implements
                IBelvinoBusinessService {
            /**
             * The remote binder this proxy sends to. It is set once in the constructor and
             * returned by asBinder, so the proxy can be passed on as a binder.
             */
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            /**
             * Answers from the local constant without a remote call.
             */
            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void getBusiness(IBelvinoBusinessReadListener listener)
                    throws android.os.RemoteException {
                // Parcel.obtain draws from a pool, and the finally block returns the parcel with
                // recycle even when transact throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    // The token must be written first because the Stub's enforceInterface reads it
                    // before any argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The listener travels as its binder so the service can call back into this
                    // process. A null listener is sent as a null binder and decoded as null on the
                    // other side.
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder())
                            : (null)));
                    // Passing a null reply with FLAG_ONEWAY makes transact return without waiting
                    // for the service to run the method. Failures inside the service therefore
                    // never reach this caller; only transport failures, such as a dead remote
                    // binder, surface as RemoteException.
                    mRemote.transact(Stub.TRANSACTION_getBusiness, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    // The parcel is recycled after sending and must not be touched again.
                    _data.recycle();
                }
            }

            @Override
            public void getBusinessUsersFromCloud(IBelvinoBusinessCustomersListListener listener)
                    throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder())
                            : (null)));
                    // Same one-way send as the other methods. Only the code differs from
                    // getBusinessUsers, so the two list requests depend entirely on distinct
                    // transaction numbers.
                    mRemote.transact(Stub.TRANSACTION_getBusinessUsersFromCloud, _data, null,
                            android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void getBusinessUsers(IBelvinoBusinessCustomersListListener listener)
                    throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder())
                            : (null)));
                    mRemote.transact(Stub.TRANSACTION_getBusinessUsers, _data, null,
                            android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void getBusinessUser(long id, IBelvinoBusinessCustomerListener listener)
                    throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The id is written before the listener to match the Stub's read order of
                    // long, then binder.
                    _data.writeLong(id);
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_getBusinessUser, _data, null,
                            android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void activateTerminal(ActivateStoreDeviceRequest activateTerminalRequest,
                                         IBelvinoBusinessActivationListener activationListener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Null request: the parcel holds token, 0, binder. Non-null request: it holds
                    // token, 1, the request's fields, binder. The Stub branches on that int in the
                    // same way.
                    if ((activateTerminalRequest != null)) {
                        _data.writeInt(1);
                        // Flag 0 is a plain write, without the return-value hint used for out
                        // parameters.
                        activateTerminalRequest.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // The binder is written after the request body, so the request's writeToParcel
                    // and CREATOR must stay symmetric for the Stub to find it.
                    _data.writeStrongBinder((((activationListener != null)) ? (activationListener.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_activateTerminal, _data, null,
                            android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void discoverServices(IBelvinoDiscoveryListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_discoverServices, _data, null,
                            android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void discoverTerminal(IBelvinoTerminalDiscoveryListener discoverListener)
                    throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null listener is sent as a null binder, as in the other methods.
                    _data.writeStrongBinder((((discoverListener != null)) ?
                            (discoverListener.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_discoverTerminal, _data, null,
                            android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void getActivationState(IBelvinoBusinessActivationListener activationListener)
                    throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same listener type as activateTerminal, so one activation listener
                    // implementation can serve both calls.
                    _data.writeStrongBinder((((activationListener != null)) ?
                            (activationListener.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_getActivationState, _data, null,
                            android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void createBusinessUser(BusinessUser businessUser,
                                           IBelvinoBusinessCustomerListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The presence flag lets a null user cross the process boundary; the Stub then
                    // passes null to createBusinessUser.
                    if ((businessUser != null)) {
                        _data.writeInt(1);
                        businessUser.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_createBusinessUser, _data, null,
                            android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void updateBusinessUserCredential(long id, UserCredentialRequest credentialRequest,
                                                     IBelvinoBusinessCustomerListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The id goes first, then the flag and optional credential, then the binder.
                    // This is the same sequence the Stub case reads back.
                    _data.writeLong(id);
                    if ((credentialRequest != null)) {
                        _data.writeInt(1);
                        credentialRequest.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_updateBusinessUserCredential, _data, null,
                            android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void recordBusinessAgreement(BusinessAgreement businessAgreement,
                                                IBelvinoBusinessAgreementListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same 1-or-0 presence scheme before the agreement's own fields.
                    if ((businessAgreement != null)) {
                        _data.writeInt(1);
                        businessAgreement.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_recordBusinessAgreement, _data, null,
                            android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void getBusinessById(String businessId, IBelvinoBusinessReadListener listener)
                    throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeString accepts null, and the Stub's readString returns it as null.
                    _data.writeString(businessId);
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_getBusinessById, _data, null,
                            android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void getAllBusinesses(IBelvinoAllBusinessReadListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_getAllBusinesses, _data, null,
                            android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void getBusinessProcessorData(IBelvinoBusinessProcessorDataListener businessProcessorDataListener)
                    throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The listener binder is the only argument.
                    _data.writeStrongBinder((((businessProcessorDataListener != null)) ?
                            (businessProcessorDataListener.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_getBusinessProcessorData, _data, null,
                            android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void getBusinessByTidForAcquirer(String tid, long acquirerBID,
                                                    IBelvinoBusinessReadListener listener)
                    throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The tid string is written before the long acquirer id. The Stub reads string
                    // then long, so swapping these lines would misparse the request.
                    _data.writeString(tid);
                    _data.writeLong(acquirerBID);
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_getBusinessByTidForAcquirer, _data, null,
                            android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void getBusinessByTidForAcquirerV2(String tid, String acquirerType,
                                                      IBelvinoBusinessReadListener listener)
                    throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(tid);
                    // The second field is a string here rather than the long used by the non-V2
                    // lookup. That layout difference is tied to this method's own transaction
                    // code.
                    _data.writeString(acquirerType);
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_getBusinessByTidForAcquirerV2, _data, null,
                            android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void updateStore(Store store, IBelvinoStoreUpdatedListener listener)
                    throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Optional store body behind a presence flag, as in the other Parcelable
                    // arguments.
                    if ((store != null)) {
                        _data.writeInt(1);
                        store.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_updateStore, _data, null,
                            android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void getBusinessBundleFeatures(IBelvinoBusinessBundleFeaturesListener listener)
                    throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // No other arguments: just the token, then the listener binder.
                    _data.writeStrongBinder((listener != null ? listener.asBinder() : null));
                    mRemote.transact(Stub.TRANSACTION_getBusinessBundleFeatures,
                            _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void getBusinessBundleFeatureConfig(String bundleFeatureName,
                                                       IBelvinoBusinessBundleFeatureConfig callback)
                    throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The feature name goes before the callback binder, matching the Stub's read
                    // order.
                    _data.writeString(bundleFeatureName);
                    _data.writeStrongBinder((callback != null ? callback.asBinder() : null));
                    // One-way like every other method here; the configuration arrives only through
                    // the callback.
                    mRemote.transact(Stub.TRANSACTION_getBusinessBundleFeatureConfig, _data, null,
                            android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }
}
