/*
 * Binds MapsActivity's views by id into its fields and attaches click listeners to the three
 * buttons. It keeps the clicked views so unbind can detach their listeners. unbind nulls every
 * bound field, and a second call throws because target is already null.
 */
package com.jaldaro.pokemap.features.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldaro.pokemap.R;
import com.mopub.mobileads.MoPubView;
import com.wang.avi.AVLoadingIndicatorView;

import unnamed.ScanButtonClickListener;
import unnamed.PokemonGoButtonClickListener;
import unnamed.SettingsButtonClickListener;

public class MapsActivity_ViewBinding<T extends MapsActivity> implements Unbinder {
  protected T target;

  private View scanButtonView;

  private View pokemonGoButtonView;

  private View settingsButtonView;

  @UiThread
  public MapsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when a view id is missing or has the wrong type; the quoted
    // text names the field or method in that error.
    target.mScanProgressView = Utils.findRequiredViewAsType(source, R.id.scanProgressView, "field 'mScanProgressView'", AVLoadingIndicatorView.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adview, "field 'mAdView'", MoPubView.class);
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.adContainer, "field 'mAdContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.scanButton, "field 'mScanButton' and method 'onScanButtonClick'");
    target.mScanButton = Utils.castView(view, R.id.scanButton, "field 'mScanButton'", FloatingActionButton.class);
    // The button views are kept so unbind can clear their listeners even after the target's fields
    // are set to null.
    scanButtonView = view;
    view.setOnClickListener(new ScanButtonClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.pokemonGoButton, "field 'mPokemonGoButton' and method 'onPokemonGoButtonClick'");
    target.mPokemonGoButton = Utils.castView(view, R.id.pokemonGoButton, "field 'mPokemonGoButton'", FloatingActionButton.class);
    pokemonGoButtonView = view;
    view.setOnClickListener(new PokemonGoButtonClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.settingsButton, "field 'mSettingsButton' and method 'onSettingsButtonClick'");
    target.mSettingsButton = Utils.castView(view, R.id.settingsButton, "field 'mSettingsButton'", FloatingActionButton.class);
    settingsButtonView = view;
    view.setOnClickListener(new SettingsButtonClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mScanProgressView = null;
    target.mAdView = null;
    target.mAdContainer = null;
    target.mScanButton = null;
    target.mPokemonGoButton = null;
    target.mSettingsButton = null;

    scanButtonView.setOnClickListener(null);
    scanButtonView = null;
    pokemonGoButtonView.setOnClickListener(null);
    pokemonGoButtonView = null;
    settingsButtonView.setOnClickListener(null);
    settingsButtonView = null;

    this.target = null;
  }
}
