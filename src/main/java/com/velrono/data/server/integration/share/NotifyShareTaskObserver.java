package com.velrono.data.server.integration.share;

import java.io.Serializable;
import java.util.List;

public class NotifyShareTaskObserver implements Serializable {
}
