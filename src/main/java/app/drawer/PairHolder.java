package app.drawer;

import com.ralneren.fmj.core.Controller;
import com.ralneren.fmj.core.Node;

/**
 * Holds one Controller and one Node. With the no-arg constructor, both stay null until assigned.
 */
public abstract class PairHolder {
   public Controller primary;
   public Node secondary;

   public PairHolder() {
   }

   public PairHolder(Controller one, Node another) {
      this.primary = one;
      this.secondary = another;
   }

   public final Node getSecondary() {
      return this.secondary;
   }

   public final Controller getPrimary() {
      return this.primary;
   }
}
