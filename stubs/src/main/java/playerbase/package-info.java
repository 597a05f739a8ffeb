/*
 * Stand-in for the PlayerBase player library (package playerbase.*): receivers and covers, their group and
 * shared values, a view player (widget.BaseVideoView) and a non-view player (player.RelationAssist), both
 * on player.AVPlayer, which decodes nothing and runs on the main looper's clock.
 *
 * The code names some of these types and members by shortened names; the names here are these:
 *   event.b_2 -> event.BundlePool (a() -> obtain());  event.k_2 -> event.OnVideoViewEventHandler
 *   player.a_2 -> player.AssistPlayHandle;  player.g_2 -> player.AssistPlayEventHandler
 *   IReceiverGroup.a_2, IReceiverGroup.GroupValueUpdateListener -> IReceiverGroup.OnGroupValueUpdateListener
 *   GroupValue: t -> registerOnGroupValueUpdateListener, s -> unregisterOnGroupValueUpdateListener
 *   BaseCover/BaseReceiver: O -> onCreateCoverView, i -> onPlayerEvent, a -> onErrorEvent,
 *     b -> onReceiverEvent, u -> onProducerData, p -> onReceiverBind, v -> onReceiverUnBind,
 *     M -> onCoverAttachedToWindow, l -> getCoverLevel, I -> levelHigh, J -> levelLow, K -> levelMedium,
 *     m -> setCoverVisibility, C -> getGroupValue, B -> getContext, E -> notifyReceiverEvent,
 *     h -> requestPause, w -> requestResume, g -> requestReplay, x -> requestRetry,
 *     n -> requestNotifyTimer (guess), o -> requestSeek (guess)
 *   RelationAssist: C -> getSuperContainer, K -> setEventAssistHandler (also setOnAssistPlayEventHandler),
 *     J -> destroy;
 *   BaseVideoView: a(int) -> start(int)
 * player.b_2 and player.AssistPlay (the app's base player over RelationAssist, with BasePlayListItem) are
 * the app's own class, not part of this library; BasePlayListItem is expected to extend entity.DataSource.
 */
package playerbase;
