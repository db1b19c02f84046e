package com.zenderia.app.util;

import rx.schedulers.Schedulers;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

@Metadata(
        bv = {1, 0, 3},
        d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0004\b\u00c6\u0002\u0018\u00002\u00020\u0001:\u0002\u0003\u0004B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0005",
        d2 = {"Lcom/zenderia/app/util/ApiBase;", "", "()V", "GetBuilder", "PostBuilder", "app_base_productionRelease"},
        k = 1,
        mv = {1, 1, 15}
)
public final class ApiBase {
   public static final ApiBase instance = new ApiBase();

   private ApiBase() {
   }

   public static class GetBuilder {
      private boolean enabled;
      private Function0<? extends Object> urlGetter;
      private String traceId;
      private final HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
      private Function1<? super String, String> failConvert;

      @NotNull
      protected Function0<Request.Builder> createRequestBuilder() {
         return new GetRequestBuilderSupplier(this);
      }

      @NotNull
      public GetBuilder setTraceId(@NotNull String traceId) {
         Intrinsics.checkParameterIsNotNull(traceId, "traceId");
         this.traceId = traceId;
         return this;
      }

      @NotNull
      public GetBuilder setUrlGetter(@NotNull Function0<? extends Object> urlGetter) {
         Intrinsics.checkParameterIsNotNull(urlGetter, "urlGetter");
         this.urlGetter = urlGetter;
         return this;
      }

      @NotNull
      public GetBuilder setFailConvert(@NotNull Function1<? super String, String> failConvert) {
         Intrinsics.checkParameterIsNotNull(failConvert, "failConvert");
         this.failConvert = failConvert;
         return this;
      }

      // Accessors for the request lambdas of this package.
      public static final HttpUrl.Builder access$getUrlBuilder$p(GetBuilder builder) {
         return builder.urlBuilder;
      }

      public static final Function1 access$getFailConvert$p(GetBuilder builder) {
         return builder.failConvert;
      }

      public static final boolean access$getEnabled$p(GetBuilder builder) {
         return builder.enabled;
      }

      public static final Function0 access$getUrlGetter$p(GetBuilder builder) {
         return builder.urlGetter;
      }

      public static final String access$getTraceId$p(GetBuilder builder) {
         return builder.traceId;
      }

      public static final void access$setFailConvert$p(GetBuilder builder, Function1 failConvert) {
         builder.failConvert = failConvert;
      }

      public static final void access$setEnabled$p(GetBuilder builder, boolean enabled) {
         builder.enabled = enabled;
      }

      public static final void access$setUrlGetter$p(GetBuilder builder, Function0 urlGetter) {
         builder.urlGetter = urlGetter;
      }

      public static final void access$setTraceId$p(GetBuilder builder, String traceId) {
         builder.traceId = traceId;
      }

      @NotNull
      public GetBuilder enable() {
         this.enabled = true;
         return this;
      }

      @NotNull
      public GetBuilder configureUrl(@NotNull Function1<? super Function1<? super String, Unit>, Unit> delegate) {
         Intrinsics.checkParameterIsNotNull(delegate, "delegate");
         delegate.invoke(new UrlSetter(this));
         return this;
      }

      @NotNull
      public GetBuilder configureParams(@NotNull Function1<? super Function2<? super String, ? super String, Unit>, Unit> delegate) {
         Intrinsics.checkParameterIsNotNull(delegate, "delegate");
         delegate.invoke(new ParamSetter(this));
         return this;
      }

      private final Observable<String> createSource() {
         Observable source = Observable.unsafeCreate(new HttpRequestSource(this));
         Intrinsics.checkExpressionValueIsNotNull(source, "Observable.unsafeCreate \u2026          }\n            }");
         return source;
      }

      @NotNull
      public <T> Observable<T> execute(@NotNull Function1<? super String, ? extends Observable<T>> func) {
         Intrinsics.checkParameterIsNotNull(func, "func");
         Observable result = this.createSource().flatMap(new FunctionAdapter(func)).onErrorResumeNext(ResultMapper.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
         Intrinsics.checkExpressionValueIsNotNull(result, "create()\n               \u2026dSchedulers.mainThread())");
         return result;
      }
   }

   public static final class PostBuilder extends GetBuilder {
      private final MultipartBody.Builder formBuilder = (new MultipartBody.Builder()).setType(MultipartBody.FORM);

      public static final MultipartBody.Builder access$getFormBuilder$p(PostBuilder builder) {
         return builder.formBuilder;
      }

      public static final Function0 access$createRequestBuilder$s(PostBuilder builder) {
         return builder.superCreateRequestBuilder();
      }

      @NotNull
      public final PostBuilder addFormField(@NotNull Function1<? super Function2<? super String, ? super String, Unit>, Unit> delegate) {
         Intrinsics.checkParameterIsNotNull(delegate, "delegate");
         ((Function1) delegate).invoke(new FormPartAdder(this));
         return this;
      }

      @NotNull
      public final PostBuilder addEncodedFormField(@NotNull Function1<? super Function3<? super String, ? super String, ? super RequestBody, Unit>, Unit> delegate) {
         Intrinsics.checkParameterIsNotNull(delegate, "delegate");
         ((Function1) delegate).invoke(new EncodedFormPartAdder(this));
         return this;
      }

      @Override
      @NotNull
      public PostBuilder configureUrl(@NotNull Function1<? super Function1<? super String, Unit>, Unit> delegate) {
         Intrinsics.checkParameterIsNotNull(delegate, "delegate");
         super.configureUrl(delegate);
         return this;
      }

      @Override
      @NotNull
      public PostBuilder configureParams(@NotNull Function1<? super Function2<? super String, ? super String, Unit>, Unit> delegate) {
         Intrinsics.checkParameterIsNotNull(delegate, "delegate");
         super.configureParams(delegate);
         return this;
      }

      @Override
      @NotNull
      public PostBuilder enable() {
         super.enable();
         return this;
      }

      @Override
      @NotNull
      protected Function0<Request.Builder> createRequestBuilder() {
         return new RequestBuilderSupplier(this);
      }

      @Override
      @NotNull
      public PostBuilder setTraceId(@NotNull String traceId) {
         Intrinsics.checkParameterIsNotNull(traceId, "traceId");
         super.setTraceId(traceId);
         return this;
      }

      @Override
      @NotNull
      public PostBuilder setUrlGetter(@NotNull Function0<? extends Object> urlGetter) {
         Intrinsics.checkParameterIsNotNull(urlGetter, "urlGetter");
         super.setUrlGetter(urlGetter);
         return this;
      }

      @Override
      @NotNull
      public PostBuilder setFailConvert(@NotNull Function1<? super String, String> failConvert) {
         Intrinsics.checkParameterIsNotNull(failConvert, "failConvert");
         super.setFailConvert(failConvert);
         return this;
      }

      // Lets the post lambda reach the plain request builder of the superclass.
      private Function0 superCreateRequestBuilder() {
         return super.createRequestBuilder();
      }
   }
}
