package com.pritaren.youyou.vote.event;

/**
 * 表示事件的标记接口;
 */
public interface KingVoteEvent {
}
