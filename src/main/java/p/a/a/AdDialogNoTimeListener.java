package p.a.a;

/** The dialog without a countdown reports the same events as AdDialog. */
public interface AdDialogNoTimeListener extends AdDialogListener {
}
