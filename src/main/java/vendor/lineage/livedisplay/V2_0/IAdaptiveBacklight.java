package vendor.lineage.livedisplay.V2_0;

import android.os.IHwBinder;
import android.os.IHwInterface;
import android.os.RemoteException;

import java.util.ArrayList;

/**
 * Only the exact versioned descriptor string is accepted. A binder that offers some other version
 * of this interface yields null here.
 */
public interface IAdaptiveBacklight extends android.hidl.base.V1_0.IBase {

  /**
   * Convert an IHwBinder to an IAdaptiveBacklight.
   * 
   * If the binder holds a local IAdaptiveBacklight, that instance is returned;
   * otherwise a proxy is returned if the remote side lists IAdaptiveBacklight
   * in its interface chain.
   * 
   * @param binder An IHwBinder encapsulating a remote IAdaptiveBacklight, or a
   *               local instance.
   * @return IAdaptiveBacklight instance, or null if the binder is null, does not
   *         implement IAdaptiveBacklight or cannot be queried.
   */
  public static IAdaptiveBacklight asInterface(IHwBinder binder) {
    if (binder == null) {
      return null;
    }

    // A binder living in this process answers here, so no transaction is made for it.
    IHwInterface iface =
        binder.queryLocalInterface("vendor.lineage.livedisplay@2.0::IAdaptiveBacklight");

    if ((iface != null) && (iface instanceof IAdaptiveBacklight)) {
      return (IAdaptiveBacklight)iface;
    }

    // The proxy is built before the chain is checked. If the chain lacks this descriptor, the
    // proxy is dropped and null is returned.
    IAdaptiveBacklight proxy = new IAdaptiveBacklight$Proxy(binder);

    try {
      // interfaceChain() throws RemoteException undeclared; this keeps the catch legal
      if (false) {
        throw (RemoteException) null;
      }
      for (String descriptor : (ArrayList<String>) proxy.interfaceChain()) {
        // The whole descriptor must match, including @2.0. An empty chain falls through to null.
        if (descriptor.equals("vendor.lineage.livedisplay@2.0::IAdaptiveBacklight")) {
          return proxy;
        }
      }
    } catch (RemoteException e) {
    }

    return null;
  }

  /**
   * Returns the descriptors of all interfaces this object implements.
   */
  ArrayList interfaceChain();

  /**
   * Gets the interface associated with service {@code serviceName}
   */
  public static IAdaptiveBacklight getService(String serviceName, boolean retry) {
    try {
      // Lookup failures, checked ones included, leave through rethrow$ undeclared. A binder that
      // fails the chain check gives null instead.
      return IAdaptiveBacklight.asInterface(android.os.HwBinder.getService("vendor.lineage.livedisplay@2.0::IAdaptiveBacklight", serviceName, retry));
    } catch (Throwable e) {
      throw rethrow$(e);
    }
  }

  /**
   * Gets the interface associated with service {@code default}
   */
  public static IAdaptiveBacklight getService(boolean retry) {
      return getService("default", retry);
  }

  /**
   * Rethrows a checked exception without declaring it.
   */
  static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
