package app.billing;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Click handler for the dialog's positive button; it does nothing beyond the default dismissal.
public final class DismissDialogAction extends Lambda implements Function1 {
   public static final DismissDialogAction INSTANCE = new DismissDialogAction();

   public DismissDialogAction() {
      // Arity 1, because MaterialDialog passes the dialog as the single argument.
      super(1);
   }

   public final void dismiss(MaterialDialog dialog) {
   }

   @Override
   public Object invoke(Object dialog) {
      // The cast assumes the argument is always a MaterialDialog. Unit is returned because
      // Function1 must return a value.
      this.dismiss((MaterialDialog)dialog);
      return Unit.INSTANCE;
   }
}
