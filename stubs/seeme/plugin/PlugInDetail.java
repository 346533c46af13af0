// Stand-in des Host-Diagrammeditors.
package seeme.plugin;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Beschreibung eines Plug-Ins. */
@Retention(RetentionPolicy.RUNTIME)
public @interface PlugInDetail {

   String plugInId();

   String provider();

   String description();

   String icon();
}
