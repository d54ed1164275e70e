package com.ixdenix.sdk.topup.utils
