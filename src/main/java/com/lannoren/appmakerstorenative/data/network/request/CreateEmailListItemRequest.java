package com.lannoren.appmakerstorenative.data.network.request;

/**
 * Named only as the return type of LannorenApi.createEmailListItem.
 */
public class CreateEmailListItemRequest {
}
