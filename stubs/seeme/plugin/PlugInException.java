// Stand-in des Host-Diagrammeditors.
package seeme.plugin;

public class PlugInException extends Exception {
}
