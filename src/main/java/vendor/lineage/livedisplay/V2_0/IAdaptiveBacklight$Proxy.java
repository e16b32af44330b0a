/*
 * Forwards IAdaptiveBacklight calls to a HIDL service through the IHwBinder in mRemote.
 * IAdaptiveBacklight.asInterface builds one and returns it only when interfaceChain lists the
 * IAdaptiveBacklight descriptor. interfaceChain and interfaceDescriptor marshal HwParcels by hand
 * and rethrow failures unchecked through rethrow$. Every other IBase method goes to a new
 * IBase.Proxy on the same binder.
 */
package vendor.lineage.livedisplay.V2_0;

import android.hidl.base.V1_0.DebugInfo;
import android.hidl.base.V1_0.IBase;
import android.os.IHwBinder;
import android.os.NativeHandle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Objects;

public final class IAdaptiveBacklight$Proxy implements IAdaptiveBacklight {

  /**
   * The only state, set once by the constructor; each method reaches the service through it.
   */
  private IHwBinder mRemote;

  public IAdaptiveBacklight$Proxy(IHwBinder remote) {
    // Fails fast with NullPointerException on a null binder; asInterface returns null before
    // getting here.
    mRemote = Objects.requireNonNull(remote);
  }

  @Override
  public IHwBinder asBinder() {
    return mRemote;
  }

  @Override
  public String toString() {
      try {
          // interfaceDescriptor() throws RemoteException undeclared; this keeps the catch legal
          if (false) {
              throw (RemoteException) null;
          }
          // Each toString, such as one in a log line, makes a blocking remote call; a
          // RemoteException lands in the catch and the fixed string below is returned.
          return this.interfaceDescriptor() + "@Proxy";
      } catch (RemoteException ex) {}
      /* The proxy is dead, tell the user of it without crashing or try-catching it. */
      return "[class or subclass of vendor.lineage.livedisplay@2.0::IAdaptiveBacklight]@Proxy";
  }

  @Override
  public final boolean equals(Object other) {
    return android.os.HidlSupport.interfacesEqual(this, other);
  }

  @Override
  public final int hashCode() {
    return this.asBinder().hashCode();
  }

  // Methods from ::android::hidl::base::V1_0::IBase follow.
  @Override
  public java.util.ArrayList interfaceChain() {
    try {
      android.os.HwParcel _hidl_request = new android.os.HwParcel();
      // The token names IBase because interfaceChain is an IBase method, even on this proxy.
      _hidl_request.writeInterfaceToken("android.hidl.base@1.0::IBase");
      android.os.HwParcel _hidl_reply = new android.os.HwParcel();
      try {
          // Flags 0 makes the call synchronous, so transact blocks until the service has filled
          // _hidl_reply.
          mRemote.transact(256067662 /* interfaceChain */, _hidl_request, _hidl_reply, 0 /* flags */);
          _hidl_reply.verifySuccess();
          _hidl_request.releaseTemporaryStorage();
          return _hidl_reply.readStringVector();
      } finally {
          // Runs whether transact, verifySuccess or the read throws, so the reply parcel is always
          // freed.
          _hidl_reply.release();
      }
    } catch (Throwable e) {
      // e leaves unwrapped, RemoteException included; rethrow$ never returns, and throw is there
      // only for the compiler.
      throw rethrow$(e);
    }
  }

  public String interfaceDescriptor() {
    try {
      android.os.HwParcel _hidl_request = new android.os.HwParcel();
      _hidl_request.writeInterfaceToken("android.hidl.base@1.0::IBase");
      android.os.HwParcel _hidl_reply = new android.os.HwParcel();
      try {
          mRemote.transact(256136003 /* interfaceDescriptor */, _hidl_request, _hidl_reply, 0 /* flags */);
          _hidl_reply.verifySuccess();
          _hidl_request.releaseTemporaryStorage();
          return _hidl_reply.readString();
      } finally {
          _hidl_reply.release();
      }
    } catch (Throwable e) {
      throw rethrow$(e);
    }
  }

  // The other IBase methods are handed on to the framework's IBase proxy over the same binder.
  @Override
  public void debug(NativeHandle fd, ArrayList<String> options) throws RemoteException {
    // Each call builds a new IBase.Proxy over mRemote and drops it afterwards; none is cached
    // here.
    new IBase.Proxy(mRemote).debug(fd, options);
  }

  @Override
  public ArrayList<byte[]> getHashChain() throws RemoteException {
    return new IBase.Proxy(mRemote).getHashChain();
  }

  @Override
  public void setHALInstrumentation() throws RemoteException {
    new IBase.Proxy(mRemote).setHALInstrumentation();
  }

  @Override
  public boolean linkToDeath(IHwBinder.DeathRecipient recipient, long cookie) throws RemoteException {
    return new IBase.Proxy(mRemote).linkToDeath(recipient, cookie);
  }

  @Override
  public void ping() throws RemoteException {
    new IBase.Proxy(mRemote).ping();
  }

  @Override
  public DebugInfo getDebugInfo() throws RemoteException {
    return new IBase.Proxy(mRemote).getDebugInfo();
  }

  @Override
  public void notifySyspropsChanged() throws RemoteException {
    new IBase.Proxy(mRemote).notifySyspropsChanged();
  }

  @Override
  public boolean unlinkToDeath(IHwBinder.DeathRecipient recipient) throws RemoteException {
    return new IBase.Proxy(mRemote).unlinkToDeath(recipient);
  }

  /* Rethrows a checked exception without declaring it. */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable is thrown unchanged; the RuntimeException
    // return type lets callers write throw rethrow$(e).
    throw (T) thrown;
  }

}
