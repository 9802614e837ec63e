/*
 * Wraps the form layout's LinearLayout root and three views resolved once by id: a button, a
 * ListView and a TextView. inflate hands the inflated root to bind, which checks them in the order
 * button, list, text. The first missing one is reported by its full resource name in a
 * NullPointerException, so a layout change that drops or renames an id fails on the first bind.
 */
package com.tallatro.estusolucionTransportplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallatro.estusolucionTransportplus.R;

/**
 * Binds formulario_preoperacional_fragment: the plate, the question list and the send button.
 */
public final class FormularioPreoperacionalFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEnviarRespuestasPesv;

  @NonNull
  public final ListView itemsPreguntasPesv;

  @NonNull
  public final TextView txtCarro;

  private FormularioPreoperacionalFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnEnviarRespuestasPesv, @NonNull ListView itemsPreguntasPesv, @NonNull TextView txtCarro) {
    this.rootView = rootView;
    this.btnEnviarRespuestasPesv = btnEnviarRespuestasPesv;
    this.itemsPreguntasPesv = itemsPreguntasPesv;
    this.txtCarro = txtCarro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormularioPreoperacionalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormularioPreoperacionalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; inflating detached keeps bind working on the
    // layout's root.
    View root = inflater.inflate(R.layout.formulario_preoperacional_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormularioPreoperacionalFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnEnviarRespuestasPesv;
      Button btnEnviarRespuestasPesv = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviarRespuestasPesv == null) {
        break missingId;
      }

      id = R.id.itemsPreguntasPesv;
      // Only reached once the button was found, so when two views are missing the button is
      // reported first.
      ListView itemsPreguntasPesv = ViewBindings.findChildViewById(rootView, id);
      if (itemsPreguntasPesv == null) {
        break missingId;
      }

      id = R.id.txtCarro;
      TextView txtCarro = ViewBindings.findChildViewById(rootView, id);
      if (txtCarro == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FormularioPreoperacionalFragmentBinding((LinearLayout) rootView, btnEnviarRespuestasPesv, itemsPreguntasPesv, txtCarro);
    }
    // Example: with txtCarro absent the message ends in :id/txtCarro, prefixed by the package
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
