package com.ixdenix.pathaoconnect.presentation.base
