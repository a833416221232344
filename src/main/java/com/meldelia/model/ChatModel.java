package com.meldelia.model;

/**
 * A chat message; only the type of AppConstant.chatList uses it.
 */
public class ChatModel {
}
