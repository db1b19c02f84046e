/*
 * Builds the reply menu's list of actions from a ReplyMenuState, adding each one only when its
 * callback or data is present, so the order of the checks below sets the order of the entries. The
 * list is mapped to names by ActorNameMapper and then passed to ReasonSelectFunction together with
 * the activity and config. The result goes to ItemClickAction, which holds the same list, and any
 * error goes to FailureToastAction.
 */
package com.zenderia.app.read.actor

import androidx.appcompat.app.AppCompatActivity
import com.zenderia.app.helper.text.StringUtils
import com.zenderia.app.model.PostInfo
import com.zenderia.app.realm.Login
import rx.Observable
import rx.Subscription

object ActorFactory {
    interface Actor {
        val name: String
        fun perform()
    }

    fun createActors(activity: AppCompatActivity, config: ReplyMenuState): Subscription {
        val ac = ArrayList<Actor>()

        val nick = config.nick
        val gallery = config.gallery

        config.onReply?.let {
            ac.add(AddReplyItem(it))
        }
        config.onModify?.let {
            ac.add(ModifyReplyItem(config.isBlocked, it))
        }
        config.onDelete?.let {
            ac.add(DeleteReplyItem(config.isBlocked, it))
        }

        nick?.takeUnless { it.isEmpty() }
            ?.let {
                ac.add(BlockNickItem(gallery, it))
            }

        val userId = config.userId

        // When a user id exists, the block targets that id; an IP-based block is offered only when
        // there is no id.
        if (StringUtils.isNotEmpty(userId)) {
            ac.add(BlockIdItem(gallery, userId))
        } else {
            // 점으로 구분된 앞의 두 부분만 사용
            config.ip
                ?.takeUnless { it.isEmpty() }
                ?.split("\\.".toRegex())
                ?.dropLastWhile { it.isEmpty() }
                ?.takeIf { it.size >= 2 }
                ?.let { String.format("%s.%s", it[0], it[1]) }
                ?.takeUnless { it.isEmpty() }
                ?.let {
                    ac.add(BlockIpItem(gallery, it))
                }
        }

        config.userId
            ?.takeUnless { it.isEmpty() }
            ?.let {
                ac.add(GallogItem(activity, it))
            }

        // The owner memo uses the user id when it is non-null, even if empty, and otherwise falls
        // back to the ip; with neither, no memo item is added.
        if (config.isOwner) {
            config.userId?.let {
                ac.add(MemoAddItem(activity, it, config.ip))
            } ?: run {
                config.ip?.let {
                    ac.add(MemoAddItem(activity, config.userId, it))
                }
            }
        }

        nick
            ?.takeUnless { it.isEmpty() }
            ?.let {
                ac.add(SearchNickItem(activity, gallery, it))
            }

        config.content
            ?.takeUnless { it.isEmpty() }
            ?.let {
                ac.add(CopyReplyItem(config.isBlocked, it))
            }

        if (config.isEnabled) {
            val replyModel = config.replyModel
            // This is only for minor posts whose manager is the logged-in user.
            if (replyModel != null && replyModel.isMinor && replyModel.isManagerOf(Login.userId())) {
                val loginId = Login.userId()

                // 자기 식별자와 작성자 식별자가 부재하거나 다른 경우 차단 가능
                if (config.userId == null
                    || !StringUtils.isNotEmpty(loginId)
                    || !StringUtils.equalsIgnoreCase(loginId, config.userId)
                ) {
                    val replyModel2 = config.replyModel
                    ac.add(
                        BlockMinorUserItem(
                            activity,
                            nick,
                            replyModel2?.duration,
                            config.reasonId
                        )
                    )
                }
            }
        }

        // Observable.just emits the whole list once, subscribing starts the chain right away, and
        // the returned Subscription lets the caller cancel it.
        return Observable.just(ac)
            .map(ActorNameMapper)
            .flatMap(ReasonSelectFunction(activity, config))
            .subscribe(ItemClickAction<Any>(ac), FailureToastAction<Any>(activity))
    }
}
