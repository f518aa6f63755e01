package com.altenia.api.impl.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Electrode Native navigation API (part of the host that runs the React Native mini apps, not in the tree): an activity hosting one mini app. It shows mainLayout(), lets the subclass prepare
 * (preRootComponentRender), then puts the root component, named by getRootComponentName() with
 * getProps() as its initial properties, into the fragment container. The root component's JS
 * cannot run here, so its fragment shows the component's name and, as plain buttons, the ends a
 * mini app reports to finishFlow (the eventType values PickingMiniAppActivity reads), so that a
 * driver can end the flow. finishFlow is where the mini app ends the flow.
 */
public abstract class ElectrodeBaseActivity extends AppCompatActivity {
    public static final String ROOT_COMPONENT_NAME = "rootComponentName";
    public static final String ROOT_COMPONENT_PROPS = "rootComponentProps";

    private NavigationLaunchConfig launchConfig;

    protected abstract String getRootComponentName();

    protected abstract int getFragmentContainerId();

    protected abstract int mainLayout();

    protected NavigationLaunchConfig createNavigationLaunchConfig() {
        return new NavigationLaunchConfig();
    }

    protected void preRootComponentRender() {
    }

    protected Bundle getProps() {
        return null;
    }

    public void finishFlow(JSONObject finalPayload) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mainLayout());
        launchConfig = createNavigationLaunchConfig();
        preRootComponentRender();
        if (!isFinishing() && savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putString(ROOT_COMPONENT_NAME, getRootComponentName());
            arguments.putBundle(ROOT_COMPONENT_PROPS, getProps());
            RootComponentFragment fragment = new RootComponentFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .replace(getFragmentContainerId(), fragment)
                    .commitNow();
        }
    }

    /**
     * Holds the root component of the mini app, with its name and initial properties; in its place it
     * shows the name and a button for each end of the flow (its words, its eventType).
     */
    public static class RootComponentFragment extends Fragment {
        private static final String[][] ENDS = {{"Confirm checkout", "CONFIRM_CHECKOUT"}, {"Cancel picking", "PICK_CANCEL"}};

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            LinearLayout page = new LinearLayout(inflater.getContext());
            page.setOrientation(LinearLayout.VERTICAL);
            int padding = Math.round(16 * getResources().getDisplayMetrics().density);
            page.setPadding(padding, padding, padding, padding);
            TextView name = new TextView(inflater.getContext());
            name.setText(requireArguments().getString(ROOT_COMPONENT_NAME));
            page.addView(name);
            for (String[] end : ENDS) {
                Button button = new Button(inflater.getContext());
                button.setText(end[0]);
                button.setOnClickListener(view -> {
                    try {
                        ((ElectrodeBaseActivity) requireActivity()).finishFlow(new JSONObject().put("eventType", end[1]));
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                });
                page.addView(button);
            }
            return page;
        }
    }
}
