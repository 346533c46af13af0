// Stand-in des Host-Diagrammeditors.
package seeme.model.structure;

public class ElementTypes {

   public static final short ROLE = 0, ACTIVITY = 1, ENTITY = 2, META_BASIC_ELEMENT = 3, CONNECTOR = 4,
      MODIFIER = 5, RELATION = 6, TEXT_CONTAINER = 7, VAGUENESS_MOUSEHOLE = 8, COMMENT = 9;

   /** Die Namen, nach der Art geordnet. */
   public static final String[] NAMES = { "Rolle", "Aktivität", "Entität", "Meta-Basiselement", "Konnektor",
      "Modifikator", "Relation", "Textcontainer", "Vagheits-Mauseloch", "Kommentar" };

   public static String getName(short t) {  return NAMES[t];  }
   public static boolean isBasicElement(short t) {  return t <= META_BASIC_ELEMENT;  }
   public static boolean isRole(short t) {  return t == ROLE;  }
   public static boolean isActivity(short t) {  return t == ACTIVITY;  }
   public static boolean isEntity(short t) {  return t == ENTITY;  }
   public static boolean isMetaBasicElement(short t) {  return t == META_BASIC_ELEMENT;  }
   public static boolean isConnector(short t) {  return t == CONNECTOR;  }
   public static boolean isModifier(short t) {  return t == MODIFIER;  }
   public static boolean isRelation(short t) {  return t == RELATION;  }
   public static boolean isTextContainer(short t) {  return t == TEXT_CONTAINER;  }
   public static boolean isVaguenessMousehole(short t) {  return t == VAGUENESS_MOUSEHOLE;  }
   public static boolean isCommentType(short t) {  return t == COMMENT;  }
}
