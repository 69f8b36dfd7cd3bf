/*
 * Fills a read-only task detail screen with ten text rows. TaskInfoPresenter is created from the
 * fragment arguments and writes each row through its matching setter; no request or list is
 * involved.
 */
package tw.pelrolio.android.ui.Quality.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.FragmentEquipmentTaskBinding;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Quality.contract.FieldTextContract;
import tw.pelrolio.android.ui.Quality.presenter.TaskInfoPresenter;

public class EquipmentTaskFragment extends BaseFragment implements FieldTextContract.View {
    /**
     * Set in onCreateView; each setter writes through it.
     */
    private FragmentEquipmentTaskBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment manager adds the root to the container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_equipment_task, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The presenter is not kept in a field: after restoreArguments returns, the fragment holds
        // no reference to it, so any later row update has to come from the presenter itself.
        new TaskInfoPresenter(this).restoreArguments(getArguments());
    }

    /**
     * Each setter writes one string into its own row, in the order first to tenth; the rows'
     * labels name what TaskInfoPresenter writes there, not the parameter names.
     */
    @Override
    public void setFirstText(String name) {
        // A null string clears the row, since TextView.setText treats null as empty text.
        binding.firstText.setText(name);
    }

    @Override
    public void setSecondText(String planName) {
        binding.secondText.setText(planName);
    }

    @Override
    public void setThirdText(String processName) {
        binding.thirdText.setText(processName);
    }

    @Override
    public void setFourthText(String completeTime) {
        // Times arrive as ready-made strings; this view does no formatting.
        binding.fourthText.setText(completeTime);
    }

    @Override
    public void setFifthText(String startTime) {
        binding.fifthText.setText(startTime);
    }

    @Override
    public void setSixthText(String patrolTime) {
        binding.sixthText.setText(patrolTime);
    }

    @Override
    public void setSeventhText(String collectionTime) {
        binding.seventhText.setText(collectionTime);
    }

    @Override
    public void setEighthText(String checker) {
        binding.eighthText.setText(checker);
    }

    @Override
    public void setNinthText(String address) {
        binding.ninthText.setText(address);
    }

    @Override
    public void setTenthText(String remarks) {
        binding.tenthText.setText(remarks);
    }
}
