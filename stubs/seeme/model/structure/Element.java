// Stand-in des Host-Diagrammeditors.
package seeme.model.structure;

public class Element {

   private final Model model;
   private final short type;
   private final int x, y;
   private String name = "";

   public Element(Model model, short type, int x, int y)
   {  this.model = model;  this.type = type;  this.x = x;  this.y = y;  }

   public Model getModel() {  return model;  }
   public short getType() {  return type;  }
   public String getName() {  return name;  }
   public void setName(String name) {  this.name = name;  }

   public String toString()
   {  return ElementTypes.getName(type) + " \"" + name + "\" (" + x + ", " + y + ")";  }
}
