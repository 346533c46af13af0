// Stand-in des Host-Diagrammeditors.
package seeme.system;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import seeme.gui.SeeMeMainFrame;
import seeme.gui.SeeMeModel;
import seeme.gui.event.OpenedModelListListener;

/** Der Kontext des Hosts: Hauptfenster, Ereigniszentrale, Projektverwalter und Controller. */
public class SeeMeContextFactory {

   private static Context context = new Context();

   public static Context getContext() {  return context;  }

   /** Beginnt mit einem leeren Kontext. */
   public static void reset() {  context = new Context();  }

   public static class Context {
      public SeeMeMainFrame frame;
      private final EventCenter eventCenter = new EventCenter();
      private final ProjectManager projectManager = new ProjectManager();
      private final Controller controller = new Controller();

      public SeeMeMainFrame getSeeMeFrame() {  return frame;  }
      public EventCenter getEventCenter() {  return eventCenter;  }
      public ProjectManager getSeeMeProjectManager() {  return projectManager;  }
      public Controller getSeeMeController() {  return controller;  }
   }

   public static class EventCenter {
      public final List<OpenedModelListListener> listeners = new ArrayList<>();

      public void addOpenedModelListListener(OpenedModelListListener l) {  listeners.add(l);  }
   }

   /** Oeffnet, speichert, schliesst und wechselt die Modelle und meldet es den Listenern. */
   public static class ProjectManager {
      private final List<SeeMeModel> models = new ArrayList<>();
      private SeeMeModel current;

      private void fire(Consumer<OpenedModelListListener> event)
      {  new ArrayList<>(context.eventCenter.listeners).forEach(event);  }

      public SeeMeModel getCurrentModel() {  return current;  }

      public SeeMeModel openModel(String name)
      {  SeeMeModel sm = new SeeMeModel(name);
         models.add(sm);
         fire(l -> l.modelOpened(sm));
         setCurrentModel(sm);
         return sm;
      }

      public void saveModel(String name)
      {  fire(l -> l.prepareModelSave(current));
         current.setName(name);
         fire(l -> l.modelSaved(current));
      }

      public void closeModel()
      {  SeeMeModel sm = current;
         models.remove(sm);
         fire(l -> l.modelClosed(sm));
         current = null;
         if (!models.isEmpty())
         {  setCurrentModel(models.get(0));  }
      }

      public void nextModel() {  setCurrentModel(models.get((models.indexOf(current) + 1) % models.size()));  }

      private void setCurrentModel(SeeMeModel sm)
      {  current = sm;
         fire(l -> l.changeCurrentModel(sm));
      }
   }

   public static class Controller {
      public String currentAction = "action.Select";

      public void currentAction(String action, boolean selected) {  currentAction = action;  }
   }
}
