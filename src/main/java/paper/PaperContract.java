package paper;

import paper.presenter.PaperCompositeContract;

/** The paper-taking screen's view: everything the composite paper presenter reports to. */
public interface PaperContract {

    interface PaperView extends PaperCompositeContract.View {

        /** Called when a paper load begins. */
        void onPaperLoadStart();
    }
}
