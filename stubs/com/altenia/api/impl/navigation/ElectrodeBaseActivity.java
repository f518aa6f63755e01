package com.altenia.api.impl.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.json.JSONObject;

/**
 * Stand-in for the Electrode Native navigation API (part of the host that runs the React Native mini apps, not in the tree): an activity hosting one mini app. It shows mainLayout(), lets the subclass prepare
 * (preRootComponentRender), then puts the root component, named by getRootComponentName() with
 * getProps() as its initial properties, into the fragment container. The root component's JS
 * cannot run here, so its fragment shows an empty view. finishFlow is where the mini app ends the
 * flow.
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

    /** Holds the root component of the mini app, with its name and initial properties. */
    public static class RootComponentFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }
    }
}
