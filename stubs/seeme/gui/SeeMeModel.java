// Stand-in des Host-Diagrammeditors.
package seeme.gui;

import seeme.model.structure.Model;
import seeme.system.SeeMeContextFactory;

public class SeeMeModel {

   private String name;
   private Model model = new Model();

   public SeeMeModel(String name) {  this.name = name;  }
   public String getName() {  return name;  }
   public void setName(String name) {  this.name = name;  }
   public Model getModel() {  return model;  }
   public String toString() {  return name;  }

   /** Setzt ein neues internes Modell und meldet das den Listenern. */
   public void setModel(Model m)
   {  Model previous = model;
      model = m;
      SeeMeContextFactory.getContext().getEventCenter().listeners.forEach(l -> l.internalModelChanged(this, previous));
   }
}
