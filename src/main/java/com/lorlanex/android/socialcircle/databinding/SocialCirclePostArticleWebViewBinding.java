/*
 * Shows the body of an article post in a web view, or a tip in its place, depending on two
 * variables: the post and whether the viewer is a member. Each setter stores its value and redraws
 * at once through executeBindings. The two can therefore be set in either order; the later call
 * draws with both. The web view and the tip are always given opposite visibility.
 */
package com.lorlanex.android.socialcircle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.android.tiku.fireman.R;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lorlanex.android.socialcircle.data.entity.PostModel;
import com.lorlanex.android.socialcircle.post.widget.PostArticleWebView;

/**
 * Binding for social_circle_post_article_web_view: the body of an article post; variables
 * articleContent and isMember (a non-member sees the tip to join instead of the body).
 */
public class SocialCirclePostArticleWebViewBinding extends ViewDataBinding {
  @NonNull
  public final PostArticleWebView articleWebView;

  @NonNull
  public final TextView tvMemberTip;

  /**
   * The post whose content field supplies the article body; null until setArticleContent is
   * called.
   */
  @Nullable
  private PostModel mArticleContent;

  private boolean mIsMember;

  protected SocialCirclePostArticleWebViewBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.articleWebView = root.findViewById(R.id.ARTICLE_WEB_VIEW);
    this.tvMemberTip = root.findViewById(R.id.tv_member_tip);
  }

  public void setArticleContent(@Nullable PostModel articleContent) {
    mArticleContent = articleContent;
    // Redraws at once rather than waiting for the next frame, so the view reflects the new post as
    // soon as this returns.
    executeBindings();
  }

  @Nullable
  public PostModel getArticleContent() {
    return mArticleContent;
  }

  public void setIsMember(boolean isMember) {
    mIsMember = isMember;
    executeBindings();
  }

  public boolean getIsMember() {
    return mIsMember;
  }

  @Override
  protected void executeBindings() {
    PostModel article = mArticleContent;
    // Visibility follows membership alone, even before an article is set. A member sees the web
    // view and not the tip; a non-member sees the reverse.
    articleWebView.setVisibility(mIsMember ? View.VISIBLE : View.GONE);
    tvMemberTip.setVisibility(mIsMember ? View.GONE : View.VISIBLE);
    // Content is loaded only for a member with an article. Because every setter redraws, each call
    // made while a member loads article.content again; for example, setIsMember(true) after
    // setArticleContent(post) loads it a second time.
    if (mIsMember && article != null) {
      articleWebView.loadArticle(article.content);
    }
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return (LinearLayout) super.getRoot();
  }

  @NonNull
  public static SocialCirclePostArticleWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialCirclePostArticleWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached and added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.social_circle_post_article_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialCirclePostArticleWebViewBinding bind(@NonNull View rootView) {
    return new SocialCirclePostArticleWebViewBinding(null, rootView);
  }
}
