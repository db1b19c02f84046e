package com.zenderia.app.intro;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.zenderia.app.R;
import com.zenderia.app.base.Releasable;
import com.zenderia.app.perform.ConfirmDialogBuilder;
import com.zenderia.app.util.SettingsStore;

import org.jetbrains.anko.sdk27.coroutines.Sdk27CoroutinesListenersWithCoroutinesKt;

import kotlin.Metadata;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Subscription;

@Metadata(bv = {1, 0, 3}, d1 = "\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\u0018\0 \u000e2\u00020\u0001:\u0001\u000eB\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0006\u0010\t\u001a\u00020\nJ\b\u0010\u000b\u001a\u00020\fH\u0002J\b\u0010\r\u001a\u00020\fH\u0016R\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0007\u001a\u0004\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u000f", d2 = {"Lcom/zenderia/app/main/GrantViewHelper;", "Lcom/zenderia/app/base/Releasable;", "activity", "Landroidx/appcompat/app/AppCompatActivity;", "(Landroidx/appcompat/app/AppCompatActivity;)V", "subsDialog", "Lrx/Subscription;", "vwConfirm", "Landroid/view/View;", "onBackPressed", "", "onConfirm", "", "release", "Companion", "app_base_productionRelease"}, k = 1, mv = {1, 1, 15})
public final class GrantViewHelper
  implements Releasable
{
  public static final Companion Companion = new Companion(null);
  private View confirmView;
  private Subscription subscription;
  
  public GrantViewHelper(@NotNull AppCompatActivity activity)
  {
    LayoutInflater inflater = LayoutInflater.from(activity);
    View content = activity.findViewById(android.R.id.content);
    ViewGroup contentGroup = (content instanceof ViewGroup) ? (ViewGroup) content : null;
    View child;
    if (contentGroup != null) {
      child = contentGroup.getChildAt(0);
    } else {
      child = null;
    }
    View grantView = inflater.inflate(R.layout.view_grant, (child instanceof ViewGroup) ? (ViewGroup) child : null, false);
    this.confirmView = grantView.findViewById(R.id.grant_confirm);
    View confirm = this.confirmView;
    if (confirm != null) {
      Sdk27CoroutinesListenersWithCoroutinesKt.onClick(confirm, kotlinx.coroutines.Dispatchers.getMain(), new GrantViewCoroutine(this, null));
    }
    this.subscription = ConfirmDialogBuilder.with(activity).customize(new DialogViewSetter(grantView)).show().subscribe();
  }
  
  public static final void closeHelper(GrantViewHelper helper)
  {
    helper.onConfirm();
  }
  
  @JvmStatic
  @Nullable
  public static final GrantViewHelper create(@NotNull AppCompatActivity activity)
  {
    return Companion.create(activity);
  }
  
  private final void onConfirm()
  {
    onBackPressed();
  }
  
  @Override
  public void release()
  {
    onBackPressed();
  }
  
  public final boolean onBackPressed()
  {
    if (this.subscription == null && this.confirmView == null) {
      return false;
    }
    Subscription current = this.subscription;
    if (current != null) {
      current.unsubscribe();
    }
    this.subscription = null;
    View confirm = this.confirmView;
    if (confirm != null) {
      confirm.setOnClickListener(null);
    }
    this.confirmView = null;
    return true;
  }
  
  public static final class Companion
  {
    private Companion() {}
    
    public Companion(DefaultConstructorMarker marker)
    {
      this();
    }
    
    @JvmStatic
    @Nullable
    public final GrantViewHelper create(@NotNull AppCompatActivity activity)
    {
      if (!SettingsStore.isGrantPending()) {
        return null;
      }
      SettingsStore.setGrantPending(false);
      return new GrantViewHelper(activity);
    }
  }
}
