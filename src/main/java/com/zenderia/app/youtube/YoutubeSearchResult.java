/*
 * Gson model of a YouTube search response: page tokens, result items and an error block, with
 * nested types for ids, snippets, thumbnails, images and error details. Every type is Parcelable,
 * so the search adapter can keep its rows in a saved-state Bundle across recreation. Two static
 * helpers turn an error response into a message for the user, mapping known reasons to localized
 * strings and otherwise falling back to the server's message or the raw text.
 */
package com.zenderia.app.youtube;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenderia.app.Application;
import com.zenderia.app.R;
import com.zenderia.app.json.JsonConverter;
import com.zenderia.app.util.Apis;
import com.zenderia.app.helper.text.StringUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class YoutubeSearchResult implements Parcelable
{
  public static final Creator<YoutubeSearchResult> CREATOR = new YoutubeSearchResultCreator();

  @Expose(deserialize = true)
  @SerializedName("prevPageToken")
  private String prevPageToken;

  /**
   * Handed to the next search request. Null on the last page, which stops the activity's paging.
   */
  @Expose(deserialize = true)
  @SerializedName("nextPageToken")
  private String nextPageToken;

  @Expose(deserialize = true)
  @SerializedName("items")
  private List<Item> items;

  @Expose(deserialize = true)
  @SerializedName("error")
  private Error error;

  public YoutubeSearchResult()
  {
  }

  public Error getError()
  {
    return error;
  }

  public List<Item> getItems()
  {
    return items;
  }

  public String getNextPageToken()
  {
    return nextPageToken;
  }

  public String getPrevPageToken()
  {
    return prevPageToken;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    // Fields are written in the order the Parcel constructor reads them, so changing one order
    // without the other misreads every field that follows.
    dest.writeString(prevPageToken);
    dest.writeString(nextPageToken);
    dest.writeList(items);
    dest.writeParcelable(error, flags);
  }

  protected YoutubeSearchResult(Parcel in)
  {
    this.prevPageToken = in.readString();
    this.nextPageToken = in.readString();
    // readList appends into an existing list, so an empty one is created first.
    this.items = new ArrayList<>();
    // Item.class's class loader lets readList rebuild the Item objects.
    in.readList(this.items, Item.class.getClassLoader());
    this.error = in.readParcelable(Error.class.getClassLoader());
  }

  public static final class Id implements Parcelable
  {
    public static final Creator<Id> CREATOR = new YoutubeSearchResultIdCreator();

    @Expose(deserialize = true)
    @SerializedName("videoId")
    private String videoId;

    public Id()
    {
    }

    public String getVideoId()
    {
      return videoId;
    }

    @Override
    public int describeContents()
    {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
      // Its only field, which the Parcel constructor reads back.
      dest.writeString(this.videoId);
    }

    protected Id(Parcel in)
    {
      this.videoId = in.readString();
    }
  }

  public static final class Error implements Parcelable
  {
    public static final Creator<Error> CREATOR = new YoutubeSearchResultErrorCreator();

    @Expose(deserialize = true)
    @SerializedName("errors")
    private List<ErrorDetail> errors;

    @Expose(deserialize = true)
    @SerializedName("message")
    private String message;

    @Expose(deserialize = true)
    @SerializedName("code")
    private int code;

    public Error()
    {
    }

    public int getCode()
    {
      return code;
    }

    public List<ErrorDetail> getErrors()
    {
      return errors;
    }

    public String getMessage()
    {
      return message;
    }

    @Override
    public int describeContents()
    {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
      // code then message, the order the Parcel constructor reads them back.
      dest.writeInt(this.code);
      dest.writeString(this.message);
    }

    protected Error(Parcel in)
    {
      this.code = in.readInt();
      this.message = in.readString();
    }
  }

  public static final class Item implements Parcelable
  {
    public static final Creator<Item> CREATOR = new YoutubeSearchResultItemCreator();

    /**
     * The search adapter treats a null id as its placeholder more row. Such an Item is created
     * with the no-argument constructor.
     */
    @Expose(deserialize = true)
    @SerializedName("id")
    private Id id;

    @Expose(deserialize = true)
    @SerializedName("snippet")
    private Snippet snippet;

    public Item()
    {
    }

    public Id getId()
    {
      return id;
    }

    public Snippet getSnippet()
    {
      return snippet;
    }

    @Override
    public int describeContents()
    {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
      // id and snippet go in as nested parcelables, read back in the same order with each type's
      // class loader.
      dest.writeParcelable(this.id, flags);
      dest.writeParcelable(this.snippet, flags);
    }

    protected Item(Parcel in)
    {
      this.id = in.readParcelable(Id.class.getClassLoader());
      this.snippet = in.readParcelable(Snippet.class.getClassLoader());
    }
  }

  public static final class Snippet implements Parcelable
  {
    public static final Creator<Snippet> CREATOR = new YoutubeSearchResultSnippetCreator();;

    /**
     * Timestamp text; the adapter parses it with a UTC pattern and shows the raw text if parsing
     * fails.
     */
    @Expose(deserialize = true)
    @SerializedName("publishedAt")
    private String publishedAt;

    @Expose(deserialize = true)
    @SerializedName("title")
    private String title;

    @Expose(deserialize = true)
    @SerializedName("thumbnails")
    private Thumbnails thumbnails;

    @Expose(deserialize = true)
    @SerializedName("channelTitle")
    private String channelTitle;

    public Snippet()
    {
    }

    public String getChannelTitle()
    {
      return channelTitle;
    }

    public String getPublishedAt()
    {
      return publishedAt;
    }

    public Thumbnails getThumbnails()
    {
      return thumbnails;
    }

    public String getTitle()
    {
      return title;
    }

    @Override
    public int describeContents()
    {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
      // Strings and the nested thumbnails are written in the same order the Parcel constructor
      // reads them.
      dest.writeString(this.publishedAt);
      dest.writeString(this.title);
      dest.writeParcelable(this.thumbnails, flags);
      dest.writeString(this.channelTitle);
    }

    protected Snippet(Parcel in)
    {
      this.publishedAt = in.readString();
      this.title = in.readString();
      this.thumbnails = in.readParcelable(Thumbnails.class.getClassLoader());
      this.channelTitle = in.readString();
    }
  }

  public static final class Thumbnails implements Parcelable
  {
    public static final Creator<Thumbnails> CREATOR = new YoutubeSearchResultThumbnailsCreator();

    /**
     * Only the high-resolution thumbnail is mapped; the adapter loads its url into the row image.
     */
    @Expose(deserialize = true)
    @SerializedName("high")
    private Image high;

    public Thumbnails()
    {
    }

    public Image getHigh()
    {
      return high;
    }

    @Override
    public int describeContents()
    {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
      dest.writeParcelable(this.high, flags);
    }

    protected Thumbnails(Parcel in)
    {
      this.high = in.readParcelable(Image.class.getClassLoader());
    }
  }

  public static final class Image implements Parcelable
  {
    public static final Creator<Image> CREATOR = new YoutubeSearchResultImageCreator();

    @Expose(deserialize = true)
    @SerializedName("url")
    private String url;

    @Expose(deserialize = true)
    @SerializedName("width")
    private long width;

    @Expose(deserialize = true)
    @SerializedName("height")
    private long height;

    public Image()
    {
    }

    public long getHeight()
    {
      return height;
    }

    public String getUrl()
    {
      return url;
    }

    public long getWidth()
    {
      return width;
    }

    @Override
    public int describeContents()
    {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
      // url, width, height; the Parcel constructor reads them in this same order.
      dest.writeString(this.url);
      dest.writeLong(this.width);
      dest.writeLong(this.height);
    }

    protected Image(Parcel in)
    {
      this.url = in.readString();
      this.width = in.readLong();
      this.height = in.readLong();
    }
  }

  public static final class ErrorDetail implements Parcelable
  {
    public static final Creator<ErrorDetail> CREATOR = new YoutubeSearchResultErrorDetailCreator();

    /**
     * Compared against known reason codes in getErrorMessage.
     */
    @Expose(deserialize = true)
    @SerializedName("reason")
    private String reason;

    public ErrorDetail()
    {
    }

    public String getReason()
    {
      return reason;
    }

    @Override
    public int describeContents()
    {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
      dest.writeString(this.reason);
    }

    protected ErrorDetail(Parcel in)
    {
      this.reason = in.readString();
    }
  }
  
  @NonNull
  public static String parseErrorMessage(@Nullable String jsonText)
  {
    // A null body gives an empty string instead of null.
    if (jsonText == null) {
      return "";
    }
    // Any parse failure, or a body with no usable error, falls through and returns the input text
    // unchanged. For example, a non-JSON body comes back exactly as given.
    try {
      YoutubeSearchResult result = JsonConverter.Parsers.fromJson(Apis.gson, jsonText, YoutubeSearchResult.class);
      String errorMessage = getErrorMessage(result);
      if (StringUtils.isNotEmpty(errorMessage)) {
        return errorMessage;
      }
    }
    catch (Exception e) {
    
    }
    return jsonText;
  }
  
  @Nullable
  public static String getErrorMessage(YoutubeSearchResult data)
  {
    // Returns null when there is nothing to report: no result, no error block, no details, or an
    // empty first reason.
    if (data == null) {
      return null;
    }
    Error error = data.getError();
    if (error == null) {
      return null;
    }
    // Only the first detail's reason is checked. An error that has a message but no details still
    // yields null.
    List<ErrorDetail> errors = data.getError().getErrors();
    if (errors != null && errors.size() > 0) {
      ErrorDetail detail = errors.get(0);
      String reason = detail.getReason();
      if (StringUtils.isNotEmpty(reason)) {
        switch (reason) {
          // Known reasons map to localized strings. Any other non-empty reason, for example
          // "notFound", returns the error's own message.
          case "quotaExceeded" :
            return Application.getInstance().getString(R.string.youtube_search_error_quota);
          case "forbidden" :
            return Application.getInstance().getString(R.string.youtube_search_error_forbidden);
          default :
            return error.getMessage();
        }
      }
    }
    return null;
  }
}
