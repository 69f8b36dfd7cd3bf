package tw.pelrolio.android.ui.Report;

/** Sends a work order back at its return-visit step with a reason; same extras as RetreatCloseActivity. */
public class RetreatVisitActivity extends RetreatCloseActivity {
    @Override
    protected String retreatType() {
        return "visit";
    }
}
