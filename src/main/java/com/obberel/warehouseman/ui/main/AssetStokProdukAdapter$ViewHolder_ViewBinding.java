/*
 * Binds the seven views of one product stock card to the holder's fields and clears them on
 * unbind: the card, the image, the name, and the carton, ball, pack and total-pack texts. The
 * constructor runs on the UI thread with the inflated card as source.
 * AssetStokProdukAdapter.onBindViewHolder writes into these fields, so each must be found here or
 * binding fails with an exception naming the field.
 */
package com.obberel.warehouseman.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obberel.warehouseman.R;

public class AssetStokProdukAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AssetStokProdukAdapter.ViewHolder target;

  @UiThread
  public AssetStokProdukAdapter$ViewHolder_ViewBinding(AssetStokProdukAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType checks both that the view exists and that it has the expected class.
    // A layout change that turns the card into another view class is therefore caught when the
    // holder is created, not when it is first used.
    target.cvItemAssetStokProduk = Utils.findRequiredViewAsType(source, R.id.cvItemAssetStokProduk, "field 'cvItemAssetStokProduk'", CardView.class);
    target.ivItemAssetStokProduk = Utils.findRequiredViewAsType(source, R.id.ivItemAssetStokProduk, "field 'ivItemAssetStokProduk'", ImageView.class);
    target.tvItemAssetStokProdukNama = Utils.findRequiredViewAsType(source, R.id.tvItemAssetStokProdukNama, "field 'tvItemAssetStokProdukNama'", TextView.class);
    target.tvItemAssetStokProdukKarton = Utils.findRequiredViewAsType(source, R.id.tvItemAssetStokProdukKarton, "field 'tvItemAssetStokProdukKarton'", TextView.class);
    target.tvItemAssetStokProdukBall = Utils.findRequiredViewAsType(source, R.id.tvItemAssetStokProdukBall, "field 'tvItemAssetStokProdukBall'", TextView.class);
    target.tvItemAssetStokProdukPack = Utils.findRequiredViewAsType(source, R.id.tvItemAssetStokProdukPack, "field 'tvItemAssetStokProdukPack'", TextView.class);
    target.tvItemAssetStokProdukTotalPack = Utils.findRequiredViewAsType(source, R.id.tvItemAssetStokProdukTotalPack, "field 'tvItemAssetStokProdukTotalPack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetStokProdukAdapter.ViewHolder target = this.target;
    // A second unbind throws here, so releasing the binding twice is reported instead of silently
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvItemAssetStokProduk = null;
    target.ivItemAssetStokProduk = null;
    target.tvItemAssetStokProdukNama = null;
    target.tvItemAssetStokProdukKarton = null;
    target.tvItemAssetStokProdukBall = null;
    target.tvItemAssetStokProdukPack = null;
    target.tvItemAssetStokProdukTotalPack = null;
  }
}
