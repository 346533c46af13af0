// Stand-in des Host-Diagrammeditors.
package seeme.controller.message;

import seeme.model.structure.Model;

public class CreateBasicElementMessage implements IMessage {

   private final short type;
   private final int x, y;

   public CreateBasicElementMessage(short type, int x, int y)
   {  this.type = type;
      this.x = x;
      this.y = y;
   }

   public void execute(Model model)
   {  model.addElement(type, x, y);  }
}
