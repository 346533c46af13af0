// Stand-in des Host-Diagrammeditors.
package seeme.plugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JMenu;

/** Basis eines Plug-Ins: der Host reicht ihm sich selbst und den Dienstverwalter. */
public abstract class SimplePlugInImpl {

   protected PlugInHost itsPlugInHost;
   protected ServiceManager itsServiceManager;

   public abstract void init() throws PlugInException;

   public void setUp(PlugInHost host, ServiceManager serviceManager)
   {  itsPlugInHost = host;
      itsServiceManager = serviceManager;
   }

   public static class PlugInHost {
      private final JMenu menu = new JMenu("Plug-Ins");

      public JMenu getPlugInMenu() {  return menu;  }
   }

   public static class ServiceManager {
      private final Map<String, List<Object>> services = new HashMap<>();

      public void registerService(String name, Object service, Object properties)
      {  services.computeIfAbsent(name, k -> new ArrayList<>()).add(service);  }

      public List<Object> getServices(String name) {  return services.getOrDefault(name, List.of());  }
   }
}
