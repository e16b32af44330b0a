package vendor.lineage.livedisplay.V2_0;

import android.os.IHwBinder;
import android.os.IHwInterface;
import android.os.RemoteException;

import java.util.ArrayList;

/**
 * Only the exact versioned descriptor string is accepted. A binder that offers some other version
 * of this interface yields null here.
 */
public interface IColorEnhancement extends android.hidl.base.V1_0.IBase {

  /**
   * Convert an IHwBinder to an IColorEnhancement.
   * 
   * If the binder holds a local IColorEnhancement, that instance is returned;
   * otherwise a proxy is returned if the remote side lists IColorEnhancement
   * in its interface chain.
   * 
   * @param binder An IHwBinder encapsulating a remote IColorEnhancement, or a
   *               local instance.
   * @return IColorEnhancement instance, or null if the binder is null, does not
   *         implement IColorEnhancement or cannot be queried.
   */
  public static IColorEnhancement asInterface(IHwBinder binder) {
    if (binder == null) {
      return null;
    }

    // A binder living in this process answers here, so no transaction is made for it.
    IHwInterface iface =
        binder.queryLocalInterface("vendor.lineage.livedisplay@2.0::IColorEnhancement");

    if ((iface != null) && (iface instanceof IColorEnhancement)) {
      return (IColorEnhancement)iface;
    }

    // The proxy is built before the chain is checked. If the chain lacks this descriptor, the
    // proxy is dropped and null is returned.
    IColorEnhancement proxy = new IColorEnhancement$Proxy(binder);

    try {
      // interfaceChain() throws RemoteException undeclared; this keeps the catch legal
      if (false) {
        throw (RemoteException) null;
      }
      for (String descriptor : (ArrayList<String>) proxy.interfaceChain()) {
        // The whole descriptor must match, including @2.0. An empty chain falls through to null.
        if (descriptor.equals("vendor.lineage.livedisplay@2.0::IColorEnhancement")) {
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
  public static IColorEnhancement getService(String serviceName, boolean retry) {
    try {
      // Lookup failures, checked ones included, leave through rethrow$ undeclared. A binder that
      // fails the chain check gives null instead.
      return IColorEnhancement.asInterface(android.os.HwBinder.getService("vendor.lineage.livedisplay@2.0::IColorEnhancement", serviceName, retry));
    } catch (Throwable e) {
      throw rethrow$(e);
    }
  }

  /**
   * Gets the interface associated with service {@code default}
   */
  public static IColorEnhancement getService(boolean retry) {
      return getService("default", retry);
  }

  /**
   * Rethrows a checked exception without declaring it.
   */
  static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
