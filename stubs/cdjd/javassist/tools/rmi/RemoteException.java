// Stands in for the library's unchecked RemoteException.
package cdjd.javassist.tools.rmi;

public class RemoteException extends RuntimeException {
}
