// Stand-in des Host-Diagrammeditors: Start und Hauptfenster.
package seeme.gui;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.List;

import javax.swing.*;

import org.apache.log4j.BasicConfigurator;

import seeme.canvas.editor.IPopupPlugIn;
import seeme.controller.message.CreateBasicElementMessage;
import seeme.model.structure.Element;
import seeme.plugin.SimplePlugInImpl;
import seeme.system.SeeMeContextFactory;

/** Doppelklick: Element mit dem gewaehlten Werkzeug; Rechtsklick: Menue der Popup-Dienste. */
public class SeeMeMainFrame extends JFrame {

   /** Die Werkzeuge, nach der Elementart geordnet. */
   static final List<String> TOOLS = List.of("action.Role", "action.Activity", "action.Entity",
      "action.MBE", "action.OpenCon", "action.Modifier", "action.Relation");

   public final SimplePlugInImpl.PlugInHost plugInHost = new SimplePlugInImpl.PlugInHost();
   public final SimplePlugInImpl.ServiceManager serviceManager = new SimplePlugInImpl.ServiceManager();
   private final SeeMeContextFactory.Context context = SeeMeContextFactory.getContext();
   private final SeeMeContextFactory.ProjectManager pm = context.getSeeMeProjectManager();
   private final DefaultListModel<Element> elements = new DefaultListModel<>();
   private final JList<Element> list = new JList<>(elements);
   private final JLabel status = new JLabel(" ");
   private int count = 1;

   public SeeMeMainFrame()
   {  super("Diagrammeditor (Stand-in)");
      JMenu menu = new JMenu("Modell");
      menu.add("Neu").addActionListener(e -> pm.openModel("Modell" + ++count));
      menu.add("Speichern").addActionListener(e -> {
         String name = JOptionPane.showInputDialog(this, "Name", pm.getCurrentModel().getName());
         if (name != null)
         {  pm.saveModel(name);  }
      });
      menu.add("Schließen").addActionListener(e -> pm.closeModel());
      menu.add("Nächstes Modell").addActionListener(e -> pm.nextModel());
      menu.add("Snapshot anlegen").addActionListener(e -> {
         String name = JOptionPane.showInputDialog(this, "Snapshot");
         if (name != null)
         {  pm.getCurrentModel().getModel().snapshots.add(name);  }
      });
      JMenuBar bar = new JMenuBar();
      bar.add(menu);
      bar.add(plugInHost.getPlugInMenu());
      setJMenuBar(bar);
      list.addMouseListener(new MouseAdapter() {
         public void mousePressed(MouseEvent e) {  click(e);  }
         public void mouseReleased(MouseEvent e) {  click(e);  }
      });
      add(new JScrollPane(list));
      add(status, BorderLayout.SOUTH);
      setBounds(520, 0, 600, 400);
      setDefaultCloseOperation(EXIT_ON_CLOSE);
      new Timer(300, e -> refresh()).start();
   }

   private void click(MouseEvent e)
   {  short tool = (short) TOOLS.indexOf(context.getSeeMeController().currentAction);
      int index = list.locationToIndex(e.getPoint());
      if (e.isPopupTrigger() && index >= 0)
      {  JPopupMenu popup = new JPopupMenu();
         for (Object service : serviceManager.getServices(IPopupPlugIn.SERVICE_NAME))
         {  ((IPopupPlugIn) service).buildCanvasPopupMenu(elements.get(index), tool, popup);  }
         popup.show(list, e.getX(), e.getY());
      } else if (e.getID() == MouseEvent.MOUSE_PRESSED && e.getClickCount() == 2 && tool >= 0)
      {  pm.getCurrentModel().getModel().getMessageController().process(
            new CreateBasicElementMessage(tool, e.getX(), e.getY()));
      }
   }

   private void refresh()
   {  SeeMeModel sm = pm.getCurrentModel();
      List<Element> now = sm == null ? List.of() : sm.getModel().elements;
      if (!Collections.list(elements.elements()).equals(now))
      {  elements.clear();
         now.forEach(elements::addElement);
      }
      list.repaint();
      status.setText("Modell: " + sm + " | Werkzeug: " + context.getSeeMeController().currentAction
         + " | Snapshot: " + (sm == null ? null : sm.getModel().restoredSnapshot));
   }

   /** Laedt das Plug-In, reicht ihm Host und Dienstverwalter und ruft init(). */
   public static SimplePlugInImpl loadPlugIn(SeeMeMainFrame frame) throws Exception
   {  SimplePlugInImpl plugIn = (SimplePlugInImpl) Class.forName("plugins.TextEditor")
         .getDeclaredConstructor().newInstance();
      plugIn.setUp(frame.plugInHost, frame.serviceManager);
      plugIn.init();
      return plugIn;
   }

   public static void main(String[] args) throws Exception
   {  BasicConfigurator.configure();
      SeeMeMainFrame frame = new SeeMeMainFrame();
      SeeMeContextFactory.getContext().frame = frame;
      frame.setVisible(true);
      loadPlugIn(frame);
      frame.pm.openModel("Modell1");
   }
}
