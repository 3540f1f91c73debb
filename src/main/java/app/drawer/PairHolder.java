/*
 * Holds a Controller and a Node together; the two-argument constructor sets both, while the empty
 * one leaves both null.
 */
package app.drawer;

import com.ralneren.fmj.core.Controller;
import com.ralneren.fmj.core.Node;

public abstract class PairHolder {
   public Controller controller;
   public Node node;

   public PairHolder() {
   }

   public PairHolder(Controller controller, Node node) {
      this.controller = controller;
      this.node = node;
   }

   public final Node getNode() {
      return this.node;
   }

   public final Controller getController() {
      return this.controller;
   }
}
