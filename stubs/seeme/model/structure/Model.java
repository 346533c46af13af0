// Stand-in des Host-Diagrammeditors.
package seeme.model.structure;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import seeme.controller.message.IMessage;
import seeme.controller.message.IMessageListener;

/** Elemente, Nachrichtencontroller, Hauptansicht und benannte Snapshots. */
public class Model {

   public final List<Element> elements = new ArrayList<>();
   public final List<String> snapshots = new ArrayList<>();
   public String restoredSnapshot;
   private final MessageController messageController = new MessageController();

   /** Legt ein Element an und meldet es den Listenern des Nachrichtencontrollers. */
   public Element addElement(short type, int x, int y)
   {  Element e = new Element(this, type, x, y);
      elements.add(e);
      new ArrayList<>(messageController.listeners).forEach(l -> l.elementCreated(e));
      return e;
   }

   public MessageController getMessageController() {  return messageController;  }
   public MainView getMainView() {  return new MainView();  }
   public void restoreSnapshot(String name) {  restoredSnapshot = name;  }

   public class MessageController {
      final List<IMessageListener> listeners = new ArrayList<>();

      public void process(IMessage message) {  message.execute(Model.this);  }
      public void addListener(IMessageListener l) {  listeners.add(l);  }
      public void removeListener(IMessageListener l) {  listeners.remove(l);  }
   }

   public static class MainView {
      public Point2D.Double getViewCenter() {  return new Point2D.Double(300.5, 200.5);  }
   }
}
